package com.ralnenix.appkit.nativeui.lascana.type;

import androidx.room.util.DBUtil;

import com.apollographql.apollo.api.ObjectType;
import com.google.android.gms.common.internal.zzv;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Product is the only type here with a key field, and it carries a field argument constant as
 * well.
 */
public abstract class Product {
   @NotNull
   public static final Product$Companion Companion;
   @NotNull
   public static final zzv __attributes_isForDetailPage;
   @NotNull
   public static final ObjectType type;

   static {
      Companion = new Product$Companion();
      // Argument "isForDetailPage" of the attributes field; the false flag marks it as differing
      // from productId, which passes true.
      __attributes_isForDetailPage = new zzv("isForDetailPage", false);
      // "id" is the key field of the Product type
      List list = DBUtil.listOf("id");
      // The name must stay "Product" and the list must keep "id" in step with the schema.
      type = new ObjectType("Product", list);
   }
}
