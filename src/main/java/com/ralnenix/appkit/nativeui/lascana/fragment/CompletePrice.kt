/*
 * Price record with a required price and an optional list price, both wrapping the same
 * PriceFields shape, plus an id.
 */
package com.ralnenix.appkit.nativeui.lascana.fragment

import com.apollographql.apollo.api.Executable

data class CompletePrice(
  val __typename: String,
  val price: Price,
  val listPrice: ListPrice?,
  val id: String
) : Executable.Data {
  data class Price(
    val __typename: String,
    val priceFields: PriceFields
  )

  data class ListPrice(
    val __typename: String,
    val priceFields: PriceFields
  )
}
