package com.ralnenix.appkit.nativeui.lascana.type;

import com.apollographql.apollo.api.ObjectType;

import kotlin.collections.EmptyList;

import org.jetbrains.annotations.NotNull;

/**
 * Schema object type "ProductStock"; the empty list means it declares no key fields.
 */
public abstract class ProductStock {
   public static final ObjectType type = new ObjectType("ProductStock", EmptyList.INSTANCE);
   @NotNull
   public static final ProductStock$Companion Companion = new ProductStock$Companion();
}
