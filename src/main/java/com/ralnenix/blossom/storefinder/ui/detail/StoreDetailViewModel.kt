/*
 * Builds the detail screen state for one store entry and turns UI events into navigation or
 * accessibility announcements. Construction moves the state from Loading to Success with the
 * opening hours reordered by the calendar. The call and directions events act only while the state
 * is Success and read the phone number and coordinates from the held entry.
 */
package com.ralnenix.blossom.storefinder.ui.detail

import android.net.Uri
import com.ralnenix.blossom.storefinder.data.sortedDaysList
import com.ralnenix.blossom.storefinder.data.StoresModel
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.navigation.navigate
import com.ralnenix.ogkit.ui.BaseViewModel
import com.ralnenix.ogkit.ui.util.AccessibilityAnnouncer
import java.util.Calendar

/**
 * The calendar defaults to the current instance and can be injected so the day order is
 * predictable.
 */
class StoreDetailViewModel(
    private val navigator: Navigator,
    private var entry: StoresModel.Entry,
    private val accessibilityAnnouncer: AccessibilityAnnouncer,
    private val calendar: Calendar = Calendar.getInstance(),
) : BaseViewModel<StoreDetailContract.State, Nothing>(StoreDetailContract.State.Loading) {

    init {
        updateState {
            StoreDetailContract.State.Success(
                store = entry.copy(
                    // missing opening hours stay null
                    openingHoursStruct = entry.openingHoursStruct?.let { openingHoursStruct ->
                        // order the days based on the calendar
                        sortedDaysList(calendar)
                            // key each day by its day key, defaulting to no opening hours
                            .associate { day -> day.dayKey to (openingHoursStruct[day.dayKey] ?: emptyList()) }
                    },
                )
            )
        }
    }

    fun onEvent(event: StoreDetailContract.Event) {
        // The a11y announcement is forwarded in any state, unlike the two navigation events.
        when (event) {
            StoreDetailContract.Event.CallStore -> if (state.value is StoreDetailContract.State.Success) {
                navigator.navigate("tel:${entry.contactPhone}")
            }

            is StoreDetailContract.Event.ShowNavigationDirections ->
                // open navigation to store
                if (state.value is StoreDetailContract.State.Success) {
                    // Coordinates are joined with a comma, so lat 52.5 and lon 13.4 give
                    // google.navigation:q=52.5,13.4.
                    val uri = Uri.parse("google.navigation:q=${entry.locationLat},${entry.locationLon}").toString()
                    navigator.navigate(uri)
                }

            is StoreDetailContract.Event.AnnounceForA11y ->
                accessibilityAnnouncer.announceForAccessibility(event.message)
        }
    }
}
