package com.ralnenix.ogkit.tracking.api

import com.ralnenix.ogkit.tracking.api.consent.collectConsentsForServices
import java.util.concurrent.ConcurrentHashMap
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.delay
import org.koin.core.component.KoinComponent

abstract class TrackingService(
    by: TrackingDealer,
    initialIsEnabled: Boolean,
    serviceNames: List<String>
) : KoinComponent {

    /**
     * Writes go through IsEnabledProperty, so every change is subject to trySetEnabled and
     * notifies onIsEnabledChanged.
     */
    // The setter gets its own JVM name, because setEnabled below already has setEnabled(Z).
    @set:JvmName("updateIsEnabled")
    var isEnabled by IsEnabledProperty(initialIsEnabled)
        private set

    /**
     * Keyed by property key, so a later value replaces an earlier one and only the latest value
     * per key is replayed.
     */
    private val cachedUserProperties = ConcurrentHashMap<String, String>()

    init {
        by.collectEvents { event ->
            if (isEnabled) {
                // Events arriving while disabled are dropped, not cached.
                performTrackEvent(event)
            }
        }

        by.collectUserProperties {
            setUserProperty(it)
        }

        by.consent.collectConsentsForServices(serviceNames) { serviceName, state ->
            // give consent changes a short moment before they are applied
            delay(500)
            // Each consent state for a listed service name is applied after the delay; the default
            // ignores serviceName.
            handleConsent(serviceName, state)
        }
    }

    /**
     * Derived classes must implement the tracking logic here.
     */
    abstract fun performTrackEvent(event: TrackingEvent)

    /**
     * override to implement logic when user property is published.
     */
    open fun performSetUserProperty(userProperty: UserProperty) {
    }

    /**
     * override to implement changed consent state logic of service.
     * @param isEnabled the new state
     */
    abstract fun onIsEnabledChanged(isEnabled: Boolean)

    /**
     * set a new enabled state of service. Will call [setEnabled] to update internal isEnabled
     */
    open fun handleConsent(serviceName: String, isEnabled: Boolean) = setEnabled(isEnabled)

    /**
     * can be overridden whether the service is enabled or not. Default is true.
     * This method is called before isEnabled is set, and it can deny the change.
     */
    open fun trySetEnabled() = true

    /**
     * set state of enabled to true or false
     */
    fun setEnabled(isEnabled: Boolean) {
        this.isEnabled = isEnabled
    }

    /**
     * set a new user property. Call [performSetUserProperty] when user property published and enabled.
     */
    fun setUserProperty(userProperty: UserProperty) {

        // store user property for publishing as soon as enabled state is set to true
        cachedUserProperties[userProperty.key] = userProperty.value

        // The property stays cached while disabled and is published from afterChange once
        // isEnabled becomes true.
        if (!isEnabled) {
            return
        }

        performSetUserProperty(userProperty)
    }

    /**
     * class to observe changes on isEnabled
     */
    private inner class IsEnabledProperty(initialValue: Boolean) :
        ObservableProperty<Boolean>(initialValue) {

        /**
         * Returning false from trySetEnabled vetoes the write, so isEnabled keeps its old value
         * and afterChange does not run.
         */
        override fun beforeChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) =
            trySetEnabled()

        /**
         * Runs on every accepted write, even when the value is unchanged, so a repeated true
         * republishes all cached properties.
         */
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            onIsEnabledChanged(newValue)
            if (newValue) {
                // when tracking enabled, publish user property
                cachedUserProperties.forEach { (key, value) ->
                    performSetUserProperty(UserProperty(key, value))
                }
            }
        }
    }
}
