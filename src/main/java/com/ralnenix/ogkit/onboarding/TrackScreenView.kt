package com.ralnenix.ogkit.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.ralnenix.ogkit.tracking.api.TrackingDealer
import com.ralnenix.ogkit.tracking.api.ViewEvent
import org.koin.compose.koinInject

/**
 * Tracks the screen [view] once per composition entry (written from its caller, the onboarding
 * fragment).
 */
@Composable
internal fun TrackScreenView(view: String) {
    val trackingDealer = koinInject<TrackingDealer>()
    LaunchedEffect(view) {
        trackingDealer.trackEvent(ViewEvent(view))
    }
}
