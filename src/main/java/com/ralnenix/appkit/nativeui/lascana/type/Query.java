/*
 * Describes the root object type "Query" and the "productId" argument of its product field. The
 * static block builds the Companion, the argument definition and the type in that order.
 */
package com.ralnenix.appkit.nativeui.lascana.type;

import com.apollographql.apollo.api.ObjectType;
import com.apollographql.apollo.api.CompiledArgumentDefinition;


import org.jetbrains.annotations.NotNull;

public abstract class Query {
   @NotNull
   public static final Query$Companion Companion;
   @NotNull
   public static final CompiledArgumentDefinition __product_productId;
   @NotNull
   public static final ObjectType type;

   static {
      Companion = new Query$Companion();
      // Unlike Product's isForDetailPage, productId is flagged as a key argument.
      __product_productId = new CompiledArgumentDefinition.Builder("productId").isKey(true).build();
      // The root type declares no key fields.
      type = new ObjectType.Builder("Query").build();
   }
}
