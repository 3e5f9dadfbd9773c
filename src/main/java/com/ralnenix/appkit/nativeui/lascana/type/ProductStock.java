package com.ralnenix.appkit.nativeui.lascana.type;

import com.apollographql.apollo.api.ObjectType;


import org.jetbrains.annotations.NotNull;

/**
 * Schema object type "ProductStock"; it declares no key fields.
 */
public abstract class ProductStock {
   public static final ObjectType type = new ObjectType.Builder("ProductStock").build();
   @NotNull
   public static final ProductStock$Companion Companion = new ProductStock$Companion();
}
