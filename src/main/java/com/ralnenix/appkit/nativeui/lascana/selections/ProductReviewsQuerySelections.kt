/*
 * Builds the compiled selection tree for a product reviews query. The root asks for a required
 * product, looked up by the productId variable. For that product it requests the typename, title,
 * id and a nullable manufacturer with its typename and title. A fragment adds the rating data
 * fields when the object is a Product. The lists must stay in this order, since each one is built
 * from the list declared above it.
 */
package com.ralnenix.appkit.nativeui.lascana.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.ralnenix.appkit.nativeui.lascana.fragment.selections.RatingDataSelections
import com.ralnenix.appkit.nativeui.lascana.type.GraphQLID
import com.ralnenix.appkit.nativeui.lascana.type.GraphQLString
import com.ralnenix.appkit.nativeui.lascana.type.Manufacturer
import com.ralnenix.appkit.nativeui.lascana.type.Product
import com.ralnenix.appkit.nativeui.lascana.type.Query

public object ProductReviewsQuerySelections {
  /**
   * Manufacturer is nullable, but when it is present, both its typename and title are non-null.
   */
  public val __manufacturer: List<CompiledField> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "title",
        type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * The Product fragment merges RatingDataSelections.__root into these fields only when the
   * returned type matches Product.
   */
  public val __product: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "title",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "manufacturer",
        type = Manufacturer.type
      )
      .selections(__manufacturer)
      .build(),
      CompiledFragment.Builder(
        typeCondition = "Product",
        possibleTypes = listOf("Product")
      )
      .selections(RatingDataSelections.__root)
      .build(),
      CompiledField.Builder(
        name = "id",
        type = GraphQLID.type.notNull()
      ).build()
  )

  /**
   * The single root field passes the query variable productId as the product argument, so every
   * run of this query needs that variable.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "product",
        type = Product.type.notNull()
      )
      .arguments(listOf(
        CompiledArgument.Builder(Query.__product_productId)
          .value(CompiledVariable("productId"))
          .build()
      ))
      .selections(__product)
      .build()
  )
}
