/*
 * Shows a title above a countdown to endDate that ticks once per second, with one visible text and
 * a separate spoken description for the same time. countdownState supplies the remaining Duration.
 * accessibilityTimeText and displayTimeText then apply the same threshold rule and component
 * split, differing only in their string keys. When at least DAYS_THRESHOLD_HOURS remain, both use
 * the days format; otherwise they use hours, minutes and seconds. The column merges its children's
 * semantics, so the title and the countdown are announced as one element.
 */
package com.ralnenix.blossom.deals.ui.screens.deal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.ralnenix.appkit.l10n.getString
import com.ralnenix.blossom.deals.ui.util.countdownState
import com.ralnenix.blossom.deals.ui.util.toTimeComponents
import com.ralnenix.blossom.ui.theme.Theme
import kotlinx.datetime.Instant
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.seconds

/**
 * The boundary is inclusive. With 72h 0s left, days are shown; with 71h 59m 59s, only hours,
 * minutes and seconds are shown.
 */
private const val DAYS_THRESHOLD_HOURS = 72

@Composable
internal fun DealValidity(
    modifier: Modifier,
    title: String,
    endDate: Instant
) {
    // The value is read through the delegate, so each one-second update recomposes both texts
    // below.
    val remainingTime by countdownState(
        endDate = endDate,
        updateInterval = 1.seconds
    )
    // The empty semantics block with mergeDescendants = true groups the title and the countdown
    // into a single accessibility node.
    Column(
        modifier = modifier
            .semantics(mergeDescendants = true) {},
        verticalArrangement = Arrangement.spacedBy(Theme.dimensions.spacing._8),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            color = LocalContentColor.current,
            style = Theme.typography.copy.l
        )

        // The spoken description is recomputed on every tick, together with the visible countdown
        val helperText = accessibilityTimeText(
            remainingTime = remainingTime,
            daysThresholdHours = DAYS_THRESHOLD_HOURS
        )

        // The "tnum" font feature gives tabular figures, so every digit has the same width and the
        // text does not shift while it ticks.
        Text(
            text = displayTimeText(
                remainingTime = remainingTime,
                daysThresholdHours = DAYS_THRESHOLD_HOURS
            ),
            modifier = Modifier.semantics {
                // This indicates for accessibility that the text contains with
                // helpText more readable material for understanding the remaining time
                contentDescription = helperText
            },
            color = LocalContentColor.current,
            style = Theme.typography.headline.xxxl.copy(fontFeatureSettings = "tnum")
        )
    }
}

@Composable
private fun accessibilityTimeText(remainingTime: Duration,
    daysThresholdHours: Int): String {
    // This rule must stay identical to the one in displayTimeText, or the spoken and visible times
    // would use different formats.
    val showDays = remainingTime >= daysThresholdHours.hours
    // Passing showDays to toTimeComponents makes the split of the duration match the chosen
    // format.
    val time = remainingTime.toTimeComponents(showDays)

    return if (showDays) {
        // At least X hours - include days
        getString(
            "deals.dealVariant.timer.days.accessibility",
            "%{days}".to(time.days.toString()),
            "%{hours}".to(time.hours.toString()),
            "%{minutes}".to(time.minutes.toString()),
            "%{seconds}".to(time.seconds.toString())
        )
    } else {
        // Less than X hours - show hours, minutes, seconds
        getString(
            "deals.dealVariant.timer.accessibility",
            "%{hours}".to(time.hours.toString()),
            "%{minutes}".to(time.minutes.toString()),
            "%{seconds}".to(time.seconds.toString())
        )
    }
}

/**
 * This mirrors accessibilityTimeText but uses the visible string keys. Both key pairs must accept
 * the same placeholders, because a placeholder missing from a translation drops that value.
 */
@Composable
private fun displayTimeText(remainingTime: Duration,
    daysThresholdHours: Int): String {
    val showDays = remainingTime >= daysThresholdHours.hours
    val time = remainingTime.toTimeComponents(showDays)
    
    return if (showDays) {
        // At least X hours - include days
        getString(
            "deals.dealVariant.timer.days",
            "%{days}".to(time.days.toString()),
            "%{hours}".to(time.hours.toString()),
            "%{minutes}".to(time.minutes.toString()),
            "%{seconds}".to(time.seconds.toString())
        )
    } else {
        // Less than X hours - show hours, minutes, seconds
        getString(
            "deals.dealVariant.timer",
            "%{hours}".to(time.hours.toString()),
            "%{minutes}".to(time.minutes.toString()),
            "%{seconds}".to(time.seconds.toString())
        )
    }
}
