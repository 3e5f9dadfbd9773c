/*
 * Builds a user-agent fragment from the repository's tracking ids. The shared configuration
 * switches the whole contributor, and each id, on or off. get reads the latest cached ids and
 * config on every call.
 */
package com.ralnenix.blossom.adjust

import com.ralnenix.blossom.base.UserAgentFeatureConfiguration
import com.ralnenix.blossom.base.network.BlossomUserAgentProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * [BlossomUserAgentProvider.Contributor] that contributes string representation of [TrackingIds].
 */
internal class TrackingIdsUserAgentContributor(
    scope: CoroutineScope,
    repository: AdjustTrackingIdsRepository,
    private val configFlow: StateFlow<UserAgentFeatureConfiguration>
) : BlossomUserAgentProvider.Contributor {

    /**
     * Started eagerly in the given scope, so value can be read synchronously at any time; until
     * the repository emits, it holds the default TrackingIds().
     */
    private val trackingIds = repository.trackingIds
        .stateIn(scope, SharingStarted.Eagerly, TrackingIds())

    override val isEnabled: Boolean
        get() = configFlow.value.isEnabled

    /**
     * Each id appears only if its flag is on and the id is non-null. Device and Adjust ids alone
     * give "App_android_id=a;App_adjust_adid=c", and no parts at all yields null instead of an
     * empty string.
     */
    override fun get(): String? = listOf(
        if (configFlow.value.isDeviceIdEnabled) trackingIds.value.androidId?.let { "App_android_id=$it" } else null,
        if (configFlow.value.isAdvertisingIdEnabled) trackingIds.value.gpsId?.let { "App_gps_adid=$it" } else null,
        if (configFlow.value.isAdjustEnabled) trackingIds.value.adjustId?.let { "App_adjust_adid=$it" } else null
    )
        .filterNotNull()
        .joinToString(";")
        .ifBlank { null }
}
