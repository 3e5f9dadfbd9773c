package com.ralnenix.blossom.deals.ui.util

import kotlin.time.Duration

/**
 * Duration split into units, each defaulting to zero.
 */
data class TimeComponents(
  val days: Long = 0L,
  val hours: Long = 0L,
  val minutes: Long = 0L,
  val seconds: Long = 0L,
)

/**
 * Splits this duration into units; without [withDays] the whole days stay in the hours.
 */
internal fun Duration.toTimeComponents(withDays: Boolean): TimeComponents =
  if (withDays) {
    toComponents { days, hours, minutes, seconds, _ -> TimeComponents(days, hours.toLong(), minutes.toLong(), seconds.toLong()) }
  } else {
    toComponents { hours, minutes, seconds, _ -> TimeComponents(0L, hours, minutes.toLong(), seconds.toLong()) }
  }
