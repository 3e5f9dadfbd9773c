package com.ralnenix.blossom.storefinder.data

import com.ralnenix.blossom.ui.theme.L10n
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections

internal fun sortedDaysList(today: Calendar): ArrayList<DayKeyUiMapping> {
    val sortedDays = ArrayList(DAYS)
    // rotate so that today is the first entry
    Collections.rotate(sortedDays, -(today[Calendar.DAY_OF_WEEK] - 1))
    return sortedDays
}

/**
 * Order must stay Sunday first to match Calendar.DAY_OF_WEEK numbering used by the rotation.
 */
internal val DAYS = listOf(
    DayKeyUiMapping("sun") { L10n.shopFinder.sunday },
    DayKeyUiMapping("mon") { L10n.shopFinder.monday },
    DayKeyUiMapping("tue") { L10n.shopFinder.tuesday },
    DayKeyUiMapping("wed") { L10n.shopFinder.wednesday },
    DayKeyUiMapping("thu") { L10n.shopFinder.thursday },
    DayKeyUiMapping("fri") { L10n.shopFinder.friday },
    DayKeyUiMapping("sat") { L10n.shopFinder.saturday }
)
