package com.ralnenix.blossom.storefinder.data

import com.ralnenix.appkit.l10n.OGL10n
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import org.koin.compose.koinInject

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
    DayKeyUiMapping("sun") { koinInject<OGL10n>().resolve("shopFinder.sunday") },
    DayKeyUiMapping("mon") { koinInject<OGL10n>().resolve("shopFinder.monday") },
    DayKeyUiMapping("tue") { koinInject<OGL10n>().resolve("shopFinder.tuesday") },
    DayKeyUiMapping("wed") { koinInject<OGL10n>().resolve("shopFinder.wednesday") },
    DayKeyUiMapping("thu") { koinInject<OGL10n>().resolve("shopFinder.thursday") },
    DayKeyUiMapping("fri") { koinInject<OGL10n>().resolve("shopFinder.friday") },
    DayKeyUiMapping("sat") { koinInject<OGL10n>().resolve("shopFinder.saturday") }
)
