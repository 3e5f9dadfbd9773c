/*
 * Stores each user property on the service and sends it at once only when tracking is enabled.
 */
package com.ralnenix.appkit.tracking.services

import com.ralnenix.appkit.tracking.userproperty.UserProperty

class UserPropertyCollector(private val wrapper: OGTrackingService) {
    suspend operator fun invoke(property: UserProperty) {
        // The property is stored even while disabled, so it is sent again when tracking is
        // re-enabled. A repeated key overwrites the earlier value.
        wrapper.storedUserProperty[property.key] = property.value
        if (wrapper.isEnabled.value) {
            wrapper.setUserProperty(property.key, property.value)
        }
    }
}
