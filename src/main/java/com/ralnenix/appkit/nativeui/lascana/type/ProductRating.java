package com.ralnenix.appkit.nativeui.lascana.type;

import com.apollographql.apollo.api.ObjectType;


import org.jetbrains.annotations.NotNull;

/**
 * Schema object type "ProductRating"; it declares no key fields.
 */
public abstract class ProductRating {
   public static final ObjectType type = new ObjectType.Builder("ProductRating").build();
   @NotNull
   public static final ProductRating$Companion Companion = new ProductRating$Companion();
}
