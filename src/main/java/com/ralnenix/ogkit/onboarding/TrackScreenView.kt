package com.ralnenix.ogkit.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.ralnenix.ogkit.tracking.api.TrackingDealer
import com.ralnenix.ogkit.tracking.api.ViewEvent
import org.koin.compose.koinInject

/**
 * Tracks the screen [view] with the [customs] parameters once per composition entry (written from
 * its callers, the onboarding fragment and the push settings screen).
 */
@Composable
internal fun TrackScreenView(view: String, customs: Map<String, String> = emptyMap()) {
    val trackingDealer = koinInject<TrackingDealer>()
    LaunchedEffect(view) {
        trackingDealer.trackEvent(ViewEvent(view, customs))
    }
}
