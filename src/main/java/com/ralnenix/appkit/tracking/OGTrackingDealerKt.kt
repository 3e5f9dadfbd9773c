package com.ralnenix.appkit.tracking

import com.ralnenix.appkit.tracking.event.OGEvent
import com.ralnenix.appkit.tracking.userproperty.UserProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Collect all events from a OGTrackingDealer instance.
 *
 * Call this function on a OGTrackingDealer instance to tap into tracking events.
 *
 * Observing those events happens asynchronously in the given coroutine scope.
 *
 * @param onEvent Listener that is called with each tracking event.
 */
fun OGTrackingDealer.collectEvents(
    coroutineScope: CoroutineScope,
    onEvent: suspend (OGEvent) -> Unit,
) {
    // The listener runs inside the launched coroutine, so it stops when the scope is cancelled and
    // this call returns before any event arrives.
    coroutineScope.launch {
        events.collect(onEvent)
    }
}

/**
 * Collect all user properties from a OGTrackingDealer instance.
 *
 * Monitoring user properties happens asynchronously in the given coroutine scope.
 *
 * @param onUserProperty Listener that is called after a user property has been set.
 */
fun OGTrackingDealer.collectUserProperty(
    coroutineScope: CoroutineScope,
    onUserProperty: suspend (UserProperty) -> Unit,
) {
    // Same pattern as collectEvents: collection lives only as long as the scope, and the call
    // itself never blocks.
    coroutineScope.launch {
        userProperty.collect(onUserProperty)
    }
}
