/*
 * Wraps one OGEvent as a composable lambda that calls TrackEvent with that event whenever it is
 * invoked in composition.
 */
package com.ralnenix.blossom.tracking.composable

import androidx.compose.runtime.Composable
import com.ralnenix.appkit.tracking.compose.TrackEvent
import com.ralnenix.appkit.tracking.event.OGEvent

class TrackEventLambda(
    private val event: OGEvent,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TrackEvent(event)
    }
}
