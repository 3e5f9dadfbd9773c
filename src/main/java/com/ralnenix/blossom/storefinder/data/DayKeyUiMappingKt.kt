/*
 * Holds the week's day entries, each a short key with a composable resolving its localized name,
 * and returns them reordered so a given day comes first.
 */
package com.ralnenix.blossom.storefinder.data

import com.ralnenix.blossom.ui.theme.getL10n
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections

/**
 * Calendar.DAY_OF_WEEK runs 1 for Sunday to 7 for Saturday; for Wednesday (4) the list rotates
 * left by 3, giving wed, thu, fri, sat, sun, mon, tue.
 */
internal fun sortedDaysList(today: Calendar): ArrayList<DayKeyUiMapping> {
    // Rotating a copy leaves DAYS itself in its original order.
    val sortedDays = ArrayList(DAYS)
    // rotate so that today is the first entry
    Collections.rotate(sortedDays, -(today[Calendar.DAY_OF_WEEK] - 1))
    return sortedDays
}

/**
 * Must stay Sunday-first, matching the DAY_OF_WEEK numbering the rotation relies on.
 */
internal val DAYS = listOf(
    DayKeyUiMapping("sun") { getL10n().resolve("shopFinder.sunday") },
    DayKeyUiMapping("mon") { getL10n().resolve("shopFinder.monday") },
    DayKeyUiMapping("tue") { getL10n().resolve("shopFinder.tuesday") },
    DayKeyUiMapping("wed") { getL10n().resolve("shopFinder.wednesday") },
    DayKeyUiMapping("thu") { getL10n().resolve("shopFinder.thursday") },
    DayKeyUiMapping("fri") { getL10n().resolve("shopFinder.friday") },
    DayKeyUiMapping("sat") { getL10n().resolve("shopFinder.saturday") }
)
