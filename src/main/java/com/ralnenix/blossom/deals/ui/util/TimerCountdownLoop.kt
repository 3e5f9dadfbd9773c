package com.ralnenix.blossom.deals.ui.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * Counts down from the current state value until it is zero or negative or the scope is cancelled.
 * The first update comes only after one step.
 */
internal suspend fun ProduceStateScope<Duration>.countdownLoop(
  step: Duration,
  initialEnd: Instant,
) {
  while (isActive) {
    // Checked before delaying, so a value that is already expired ends the loop at once.
    if (value <= 0.milliseconds) break
    delay(step)
    value = initialEnd.countdownStateRemaining()
  }
}

/**
 * Time left until this instant, negative once it has passed.
 */
internal fun Instant.countdownStateRemaining(): Duration = this - Clock.System.now()

/**
 * Time left until [endDate], refreshed every [updateInterval] until it runs out.
 */
@Composable
internal fun countdownState(endDate: Instant, updateInterval: Duration): State<Duration> =
  produceState(initialValue = endDate.countdownStateRemaining(), endDate, updateInterval) {
    countdownLoop(updateInterval, endDate)
  }
