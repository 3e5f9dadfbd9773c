/*
 * Builds, once at object initialisation, the selection tree for the CompletePrice fragment. It
 * holds a required price and an optional listPrice, each selecting __typename plus the PriceFields
 * fragment on Price, and then id. The nested lists are built first so that the fields holding them
 * can reference them.
 */
package com.ralnenix.appkit.nativeui.lascana.fragment.selections

import com.apollographql.apollo.api.notNull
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

  init {
    val __typename = CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build()

    val fragmentSelections = PriceFieldsSelections.__root

    __price = listOf(
      __typename,
      CompiledFragment.Builder(typeCondition = "Price", possibleTypes = listOf("Price")).selections(fragmentSelections).build()
    )

    // The numbered local names only keep each __typename field distinct; every one is built the
    // same way.
    val __typename3 = CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build()

    val fragmentSelections3 = PriceFieldsSelections.__root

    __listPrice = listOf(
      __typename3,
      CompiledFragment.Builder(typeCondition = "Price", possibleTypes = listOf("Price")).selections(fragmentSelections3).build()
    )

    val __typename5 = CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build()

    val price = CompiledField.Builder(name = "price", type = Price.type.notNull()).selections(__price).build()

    // listPrice has no notNull(), so it may be absent, while price is required.
    val listPrice = CompiledField.Builder(name = "listPrice", type = Price.type).selections(__listPrice).build()

    val id = CompiledField.Builder(name = "id", type = GraphQLID.type.notNull()).build()

    __root = listOf(
      __typename5,
      price,
      listPrice,
      id
    )
  }
}
