package com.ralnenix.appkit.nativeui.lascana.type;

import com.apollographql.apollo.api.ObjectType;
import com.google.android.gms.common.internal.zzv;

import kotlin.collections.EmptyList;

import org.jetbrains.annotations.NotNull;

/**
 * The root "Query" type; it holds the argument constant for its product field.
 */
public abstract class Query {
   @NotNull
   public static final Query$Companion Companion;
   @NotNull
   public static final zzv __product_productId;
   @NotNull
   public static final ObjectType type;

   static {
      Companion = new Query$Companion();
      // Argument "productId" of the product field; its flag is true, unlike isForDetailPage on
      // Product.
      __product_productId = new zzv("productId", true);
      // The root type declares no key fields, so the key list is empty.
      type = new ObjectType("Query", EmptyList.INSTANCE);
   }
}
