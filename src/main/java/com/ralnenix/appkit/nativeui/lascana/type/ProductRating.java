package com.ralnenix.appkit.nativeui.lascana.type;

import com.apollographql.apollo.api.ObjectType;

import kotlin.collections.EmptyList;

import org.jetbrains.annotations.NotNull;

/**
 * Schema object type "ProductRating"; the empty list means it declares no key fields.
 */
public abstract class ProductRating {
   public static final ObjectType type = new ObjectType("ProductRating", EmptyList.INSTANCE);
   @NotNull
   public static final ProductRating$Companion Companion = new ProductRating$Companion();
}
