/*
 * Describes, as Apollo compiled selection trees, what a query taking a productId variable reads:
 * one product and its variants. __root holds the top-level product field and binds its argument to
 * that variable. Its selections are __product: __typename, id and a variants list whose items use
 * __variants. Each variant adds __typename and id to the VariantInfoSelections fragment. The vals
 * are declared bottom-up because object properties initialize in source order, so a reference to a
 * val declared later would still be unset.
 */
package com.ralnenix.appkit.nativeui.lascana.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.ralnenix.appkit.nativeui.lascana.fragment.selections.VariantInfoSelections
import com.ralnenix.appkit.nativeui.lascana.type.GraphQLID
import com.ralnenix.appkit.nativeui.lascana.type.GraphQLString
import com.ralnenix.appkit.nativeui.lascana.type.Product
import com.ralnenix.appkit.nativeui.lascana.type.Query

/**
 * Compiled field selections of the master product variants query.
 */
@kotlin.Suppress("UNCHECKED_CAST", "REDUNDANT_PROJECTION", "RemoveExplicitTypeArguments",
    "RemoveRedundantQualifierName", "unused")
object MasterProductVariantsQuerySelections {

  /**
   * The fragment's type condition and only possible type are both Product, the list's item type,
   * so its fields apply to every variant returned.
   */
  val __variants: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      )
      .build(),
      CompiledFragment.Builder(
          typeCondition = "Product",
          possibleTypes = listOf("Product")
      )
      .selections(VariantInfoSelections.__root)
      .build(),
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
      )
      .build()
  )

  /**
   * The variants type reads as a non-null list of non-null Product items, so neither the list nor
   * any entry may be null in a response.
   */
  val __product: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      )
      .build(),
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
      )
      .build(),
      CompiledField.Builder(
          name = "variants",
          type = Product.type.notNull().list().notNull()
      )
      .selections(__variants)
      .build()
  )

  /**
   * The productId argument is bound to the operation variable of the same name, not a literal, so
   * each execution supplies its own id.
   */
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = "product",
    type = Product.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(Query.__product_productId)
        .value(CompiledVariable("productId"))
        .build()
      )
    )
    .selections(__product)
    .build())
}
