package com.ralnenix.ogkit.tracking.api

import com.ralnenix.ogkit.tracking.api.consent.TrackingConsent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Facade to pass [TrackingEvent]s and [UserProperty]s on to their collectors.
 *
 * [TrackingEvent]s and [UserProperty] are only passed to [events] and [userProperties]
 * if [trackingConfig] has given permission via [TrackingFeatureConfiguration].
 */
class TrackingDealer internal constructor(
    internal val coroutineScope: CoroutineScope,
    internal val consent: TrackingConsent,
    private val trackingConfig: StateFlow<TrackingFeatureConfiguration>,
) {

    /**
     * No replay and no buffer, so an event emitted while no collector is subscribed is dropped,
     * and emit suspends until every current collector has received it.
     */
    private val _events: MutableSharedFlow<TrackingEvent> = MutableSharedFlow()
    val events = _events.asSharedFlow()

    private val _userProperties: MutableSharedFlow<UserProperty> = MutableSharedFlow()
    val userProperties = _userProperties.asSharedFlow()

    fun setUserProperty(userProperty: UserProperty) {
        // The configuration is read once, at call time; a value enabled later does not resend
        // anything skipped here.
        if (!trackingConfig.value.isEnabled) return
        // Emitting in a new coroutine keeps the caller from blocking on slow collectors, so the
        // order of delivery across separate calls is not guaranteed.
        coroutineScope.launch {
            _userProperties.emit(userProperty)
        }
    }

    fun trackEvent(trackingEvent: TrackingEvent) {
        if (!trackingConfig.value.isEnabled) return
        coroutineScope.launch {
            _events.emit(trackingEvent)
        }
    }
}
