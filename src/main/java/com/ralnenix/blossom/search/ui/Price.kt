/*
 * Serializable price kept as text, with a flag marking discounted values that defaults to false.
 */
package com.ralnenix.blossom.search.ui

import kotlinx.serialization.Serializable

@Serializable
data class Price(
  val value: String,
  val discounted: Boolean = false
)
