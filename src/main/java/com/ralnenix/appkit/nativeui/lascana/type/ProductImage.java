package com.ralnenix.appkit.nativeui.lascana.type;

import com.apollographql.apollo.api.ObjectType;

import kotlin.collections.EmptyList;

import org.jetbrains.annotations.NotNull;

/**
 * Schema object type "ProductImage"; the empty list means it declares no key fields.
 */
public abstract class ProductImage {
   public static final ObjectType type = new ObjectType("ProductImage", EmptyList.INSTANCE);
   @NotNull
   public static final ProductImage$Companion Companion = new ProductImage$Companion();
}
