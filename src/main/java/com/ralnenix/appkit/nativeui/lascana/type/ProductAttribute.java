package com.ralnenix.appkit.nativeui.lascana.type;

import com.apollographql.apollo.api.ObjectType;


import org.jetbrains.annotations.NotNull;

/**
 * Schema object type "ProductAttribute"; it declares no key fields.
 */
public abstract class ProductAttribute {
   public static final ObjectType type = new ObjectType.Builder("ProductAttribute").build();
   @NotNull
   public static final ProductAttribute$Companion Companion = new ProductAttribute$Companion();
}
