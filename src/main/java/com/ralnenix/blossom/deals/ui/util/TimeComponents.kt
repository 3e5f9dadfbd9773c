package com.ralnenix.blossom.deals.ui.util

/**
 * Duration split into units, each defaulting to zero.
 */
data class TimeComponents(
  val days: Long = 0L,
  val hours: Long = 0L,
  val minutes: Long = 0L,
  val seconds: Long = 0L,
)
