/*
 * Gates analytics events and user properties behind an enabled flag and rebroadcasts them as
 * shared flows for subscribers. Events arriving while tracking is disabled are dropped. User
 * properties are different: they are always cached by key, and any key cached while disabled is
 * emitted once tracking turns on. Each contributor's property flow is combined with the enabled
 * state, so every toggle runs the cached values through the same change check again.
 */
package com.ralnenix.appkit.tracking

import com.ralnenix.appkit.tracking.consent.OGTrackingConsentImpl
import com.ralnenix.appkit.tracking.event.OGEvent
import com.ralnenix.appkit.tracking.userproperty.UserProperty
import com.ralnenix.appkit.tracking.userproperty.UserPropertyContributor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

public class OGTrackingDealer(
    enabledFlow: Flow<Boolean>,
    contributors: ArrayList<UserPropertyContributor>,
    public val consent: OGTrackingConsentImpl,
    private val coroutineScope: CoroutineScope,
) {

    /**
     * Reads false until enabledFlow first emits, so events tracked before then are dropped and
     * properties set before then are held as disabled; the eager start keeps value current without
     * any collector.
     */
    private val enabledState: StateFlow<Boolean> =
        enabledFlow
            .stateIn(
                scope = coroutineScope,
                started = SharingStarted.Eagerly,
                initialValue = false,
            )

    /**
     * With no replay or buffer, emit suspends until current subscribers take the value and
     * discards it when there are none, hence the launched emits below.
     */
    private val _events = MutableSharedFlow<OGEvent>()
    private val _userProperty = MutableSharedFlow<UserProperty>()
    private val userPropertyCache = MutableStateFlow(mapOf<String, UserProperty>())
    /**
     * Keys whose cached value has not been emitted yet because tracking was disabled when it
     * arrived.
     */
    private val keysCachedWhileDisabled = mutableSetOf<String>()

    public val events: SharedFlow<OGEvent> = _events.asSharedFlow()

    // New subscribers first receive every cached user property.
    public val userProperty: SharedFlow<UserProperty> =
        _userProperty.asSharedFlow().onSubscription {
            userPropertyCache.value.values.forEach { emit(it) }
        }

    init {
        // Combining with the enabled state re-runs setUserProperty whenever enabling toggles, but
        // the change check passes only new values or values cached while disabled.
        contributors.forEach { contributor ->
            contributor.userProperty
                .combine(enabledState) { property, _ -> setUserProperty(property) }
                .launchIn(coroutineScope)
        }
    }

    internal fun setUserProperty(userProperty: UserProperty) {
        val cache = userPropertyCache.value
        // Example: key "a" = 1 arrives while disabled, so it is cached and marked; on enabling,
        // the rerun sees the same value but the key is marked, so it is emitted and unmarked; a
        // later rerun with 1 emits nothing.
        val changed = cache[userProperty.key]?.value != userProperty.value ||
            (enabledState.value && userProperty.key in keysCachedWhileDisabled)
        if (changed) {
            userPropertyCache.value = cache + (userProperty.key to userProperty)
            if (enabledState.value) {
                keysCachedWhileDisabled -= userProperty.key
                // Launched so the non-suspending caller never waits on slow subscribers.
                coroutineScope.launch { _userProperty.emit(userProperty) }
            } else {
                keysCachedWhileDisabled += userProperty.key
            }
        }
    }

    public fun trackEvent(trackingEvent: OGEvent) {
        if (!enabledState.value) return
        coroutineScope.launch { _events.emit(trackingEvent) }
    }
}
