/*
 * Holds a price fragment: a typename, a numeric price and a nested currency object.
 */
package com.ralnenix.appkit.nativeui.lascana.fragment

import com.apollographql.apollo.api.Executable

data class PriceFields(
  val __typename: kotlin.String,
  val price: kotlin.Double,
  val currency: Currency
) : Executable.Data {
  data class Currency(
    val __typename: kotlin.String,
    val name: kotlin.String
  )
}
