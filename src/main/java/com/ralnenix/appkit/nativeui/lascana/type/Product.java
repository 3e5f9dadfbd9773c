/*
 * Describes the schema object type "Product", whose single key field is "id", and the argument
 * "isForDetailPage" of its attributes field. The static block sets the Companion, then the
 * argument definition, then the type descriptor.
 */
package com.ralnenix.appkit.nativeui.lascana.type;

import kotlin.collections.CollectionsKt;

import com.apollographql.apollo.api.ObjectType;
import com.apollographql.apollo.api.CompiledArgumentDefinition;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class Product {
   @NotNull
   public static final Product$Companion Companion;
   @NotNull
   public static final CompiledArgumentDefinition __attributes_isForDetailPage;
   @NotNull
   public static final ObjectType type;

   static {
      Companion = new Product$Companion();
      // Built with isKey(false), so this argument is not flagged as a key argument.
      __attributes_isForDetailPage = new CompiledArgumentDefinition.Builder("isForDetailPage").isKey(false).build();
      // "id" is the key field of the Product type
      List<String> list = CollectionsKt.listOf("id");
      type = new ObjectType.Builder("Product").keyFields(list).build();
   }
}
