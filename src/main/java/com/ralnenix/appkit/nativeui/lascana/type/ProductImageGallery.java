package com.ralnenix.appkit.nativeui.lascana.type;

import com.apollographql.apollo.api.ObjectType;

import kotlin.collections.EmptyList;

import org.jetbrains.annotations.NotNull;

/**
 * Schema object type "ProductImageGallery"; the empty list means it declares no key fields.
 */
public abstract class ProductImageGallery {
   public static final ObjectType type = new ObjectType("ProductImageGallery", EmptyList.INSTANCE);
   @NotNull
   public static final ProductImageGallery$Companion Companion = new ProductImageGallery$Companion();
}
