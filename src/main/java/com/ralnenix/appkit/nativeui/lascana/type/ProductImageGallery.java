package com.ralnenix.appkit.nativeui.lascana.type;

import com.apollographql.apollo.api.ObjectType;


import org.jetbrains.annotations.NotNull;

/**
 * Schema object type "ProductImageGallery"; it declares no key fields.
 */
public abstract class ProductImageGallery {
   public static final ObjectType type = new ObjectType.Builder("ProductImageGallery").build();
   @NotNull
   public static final ProductImageGallery$Companion Companion = new ProductImageGallery$Companion();
}
