/*
 * Describes, as Apollo compiled selection trees, a query that reads a single product by a
 * productId variable, flatter than the variants query. __root selects a non-null product and nests
 * __product, which requests __typename, id and the MinimalProductSelections fragment on Product.
 * __product is declared first because object properties initialize in source order.
 */
package com.ralnenix.appkit.nativeui.lascana.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.ralnenix.appkit.nativeui.lascana.fragment.selections.MinimalProductSelections
import com.ralnenix.appkit.nativeui.lascana.type.GraphQLID
import com.ralnenix.appkit.nativeui.lascana.type.GraphQLString
import com.ralnenix.appkit.nativeui.lascana.type.Product
import com.ralnenix.appkit.nativeui.lascana.type.Query

/**
 * Compiled field selections of the minimal product query.
 */
@kotlin.Suppress("UNCHECKED_CAST", "REDUNDANT_PROJECTION", "RemoveExplicitTypeArguments",
    "RemoveRedundantQualifierName", "unused")
object MinimalProductQuerySelections {

  /**
   * The fragment's type condition and only possible type match the field's Product type, so its
   * fields apply to every returned product.
   */
  val __product: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      )
      .build(),
      CompiledFragment.Builder(
          typeCondition = "Product",
          possibleTypes = listOf("Product")
      )
      .selections(MinimalProductSelections.__root)
      .build(),
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
      )
      .build()
  )

  /**
   * The only argument, productId, takes its value from the operation variable of the same name
   * when the query runs.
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
