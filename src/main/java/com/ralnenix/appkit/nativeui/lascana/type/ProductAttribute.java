package com.ralnenix.appkit.nativeui.lascana.type;

import com.apollographql.apollo.api.ObjectType;

import kotlin.collections.EmptyList;

import org.jetbrains.annotations.NotNull;

/**
 * Schema object type "ProductAttribute"; the empty list means it declares no key fields.
 */
public abstract class ProductAttribute {
   public static final ObjectType type = new ObjectType("ProductAttribute", EmptyList.INSTANCE);
   @NotNull
   public static final ProductAttribute$Companion Companion = new ProductAttribute$Companion();
}
