package com.ralnenix.ogkit.tracking.api

import kotlinx.coroutines.launch

/**
 * Extension function to collect [TrackingEvent]s from [TrackingDealer] in the dealer's scope.
 */
public fun TrackingDealer.collectEvents(onEvent: suspend (TrackingEvent) -> Unit) {
    // Collection never completes on its own and stops only when the dealer's scope is cancelled;
    // events tracked before this starts are not seen.
    coroutineScope.launch {
        events.collect(onEvent)
    }
}

/**
 * Extension function to collect [UserProperty] from [TrackingDealer] in the dealer's scope.
 */
public fun TrackingDealer.collectUserProperties(onUserProperty: suspend (UserProperty) -> Unit) {
    coroutineScope.launch {
        userProperties.collect(onUserProperty)
    }
}
