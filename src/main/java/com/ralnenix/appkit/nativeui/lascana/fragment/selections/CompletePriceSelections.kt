package com.ralnenix.appkit.nativeui.lascana.fragment.selections

import app.secrets._notNull
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.ralnenix.appkit.nativeui.lascana.type.GraphQLID
import com.ralnenix.appkit.nativeui.lascana.type.GraphQLString
import com.ralnenix.appkit.nativeui.lascana.type.Price

object CompletePriceSelections {
  val __price: List<CompiledSelection>

  val __listPrice: List<CompiledSelection>

  val __root: List<CompiledField>

  /**
   * Each nested selection list is built before the field that points to it, because the fields
   * take the finished list as their selections.
   */
  init {
    val __typename = CompiledField(
      name = "__typename",
      type = GraphQLString.type._notNull()
    )

    // price and listPrice share the same PriceFieldsSelections root, so a change there applies to
    // both.
    val fragmentSelections = PriceFieldsSelections.__root

    __price = listOf(
      __typename,
      CompiledFragment(
        typeCondition = "Price",
        possibleTypes = listOf("Price"),
        selections = fragmentSelections
      )
    )

    val __typename3 = CompiledField(
      name = "__typename",
      type = GraphQLString.type._notNull()
    )

    val fragmentSelections3 = PriceFieldsSelections.__root

    __listPrice = listOf(
      __typename3,
      CompiledFragment(
        typeCondition = "Price",
        possibleTypes = listOf("Price"),
        selections = fragmentSelections3
      )
    )

    val __typename5 = CompiledField(
      name = "__typename",
      type = GraphQLString.type._notNull()
    )

    // price is declared non-null, while listPrice below is nullable. Code reading this fragment
    // must allow for a missing listPrice but not a missing price.
    val price = CompiledField(
      name = "price",
      type = Price.type._notNull(),
      selections = __price
    )

    val listPrice = CompiledField(
      name = "listPrice",
      type = Price.type,
      selections = __listPrice
    )

    val id = CompiledField(
      name = "id",
      type = GraphQLID.type._notNull()
    )

    // This root list is what other fragments embed, for example under the Product condition in
    // MinimalProductSelections and VariantInfoSelections.
    __root = listOf(
      __typename5,
      price,
      listPrice,
      id
    )
  }
}
