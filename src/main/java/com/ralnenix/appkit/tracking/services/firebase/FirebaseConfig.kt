package com.ralnenix.appkit.tracking.services.firebase

import com.ralnenix.appkit.tracking.services.ServiceConfig

/**
 * Configuration of the [FirebaseTrackingService]: the consent types the feature configuration
 * denies, the global context and the enabled flag.
 */
data class FirebaseConfig(
    val deniedConsentTypes: List<ConsentType> = emptyList(),
    override val globalContext: List<Any> = emptyList(),
    override val isEnabled: Boolean,
) : ServiceConfig() {
    override fun baseCopy(data: List<Any>, isEnabled: Boolean): ServiceConfig =
        copy(globalContext = data, isEnabled = isEnabled)
}
