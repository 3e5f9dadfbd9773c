package com.ralnenix.appkit.nativeui.lascana.type;

import com.apollographql.apollo.api.ObjectType;


import org.jetbrains.annotations.NotNull;

/**
 * Schema object type "ProductImage"; it declares no key fields.
 */
public abstract class ProductImage {
   public static final ObjectType type = new ObjectType.Builder("ProductImage").build();
   @NotNull
   public static final ProductImage$Companion Companion = new ProductImage$Companion();
}
