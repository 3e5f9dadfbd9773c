/*
 * Keeps a state flow of whether a screen reader is active. The value is seeded from the
 * accessibility manager at construction and replaced afterwards by a listener callback, which is
 * attached while lifecycle events are collected in the given scope.
 */
package com.ralnenix.appkit.tracking.userproperty

import android.view.accessibility.AccessibilityManager.AccessibilityStateChangeListener
import com.ralnenix.appkit.base.lifecycle.ApplicationLifecycleProvider
import com.ralnenix.appkit.base.lifecycle.LifecycleEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * [UserPropertyContributor] for tracking screen reader user property
 */
class ScreenReaderUserPropertyContributor(
    applicationLifecycleProvider: ApplicationLifecycleProvider,
    scope: CoroutineScope,
    private val accessibilityManager: OGAccessibilityManager
) : UserPropertyContributor {

    /**
     * Store whether screen reader active on application start
     */
    private val _userProperty = MutableStateFlow<UserProperty>(
        UserProperty.ScreenReaderUserProperty(
            isActive = accessibilityManager.isEnabled()
        )
    )
    /**
     * Read-only view, so only the listener changes the value, and new collectors get the current
     * value at once.
     */
    override val userProperty = _userProperty.asStateFlow()

    /**
     * [AccessibilityStateChangeListener] that updates screen reader user property on screen reader activation changes
     */
    private val accessibilityStateChangeListener = AccessibilityStateChangeListener { enabled ->
        _userProperty.update {
            // Each callback replaces the property outright; the state flow skips emitting a value
            // equal to the current one.
            UserProperty.ScreenReaderUserProperty(
                isActive = enabled
            )
        }
    }

    /**
     * Eager sharing starts collecting as soon as the object is built; the returned flow is not
     * kept.
     */
    init {

        // add accessibility state change listener on application lifecycle events
        applicationLifecycleProvider.lifecycle
            .map { event ->
                accessibilityManager.addAccessibilityStateChangeListener(accessibilityStateChangeListener)
                // The event passes through unchanged, since the map is used only to register the
                // listener.
                event
            }.stateIn(
                scope,
                SharingStarted.Eagerly,
                LifecycleEvent.AppInBackground
            )

    }

}
