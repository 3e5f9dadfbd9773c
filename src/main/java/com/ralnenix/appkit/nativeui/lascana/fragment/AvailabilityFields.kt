/*
 * Immutable availability record carrying delivery text, a nested stock amount and status, flyouts
 * with an optional reminder, and an id.
 */
package com.ralnenix.appkit.nativeui.lascana.fragment

import com.apollographql.apollo.api.Executable

data class AvailabilityFields(
  val __typename: String,
  val deliveryInformation: String,
  val stock: Stock,
  val flyouts: Flyouts,
  val id: String
) : Executable.Data {
  data class Stock(
    val __typename: String,
    val stock: Double,
    val stockStatus: Int
  )

  data class Flyouts(
    val __typename: String,
    val reminder: String?
  )
}
