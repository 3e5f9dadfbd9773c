package com.ralnenix.appkit.tracking.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.appkit.tracking.event.OGEvent
import com.ralnenix.blossom.tracking.composable.TrackEventSuspendAction
import org.koin.compose.koinInject

/** Tracks [event] once when this enters the composition (again only when [event] changes). */
@Composable
fun TrackEvent(event: OGEvent) {
    val tracking = koinInject<OGTracking>()
    LaunchedEffect(event) { TrackEventSuspendAction(tracking, event)() }
}
