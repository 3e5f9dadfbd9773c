/*
 * Handles a change of the enabled flag with two coroutines launched in the given scope, so invoke
 * returns without waiting for either. One tells the service about the change; the other, only when
 * enabling, sends each stored user property.
 */
package com.ralnenix.appkit.tracking.services

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class IsEnabledFlowCollector(
    private val scope: CoroutineScope,
    private val wrapper: OGTrackingService,
) {
    suspend operator fun invoke(isEnabled: Boolean) {
        scope.launch { wrapper.onIsEnabledChanged(isEnabled) }
        scope.launch {
            if (isEnabled) {
                wrapper.storedUserProperty.toMap().forEach { (key, value) ->
                    if (wrapper.isEnabled.value) {
                        wrapper.setUserProperty(key, value)
                    }
                }
            }
        }
    }
}
