/*
 * Adds the Airship channel id to the user agent, gated by the shared configuration flow and the
 * push provider's current push id.
 */
package com.ralnenix.blossom.airship

import com.ralnenix.blossom.base.UserAgentFeatureConfiguration
import com.ralnenix.blossom.base.network.BlossomUserAgentProvider
import kotlinx.coroutines.flow.StateFlow

/**
 * Provides Airship channel id through [BlossomUserAgentProvider]
 */
class AirshipChannelIdUserAgentContributor(
    private val configFlow: StateFlow<UserAgentFeatureConfiguration>,
    private val airshipPushProvider: AirshipPushProvider
) : BlossomUserAgentProvider.Contributor {

    /**
     * A blank push id disables the contributor even when the Airship flag is on; get itself checks
     * neither condition.
     */
    override val isEnabled: Boolean
        get() = configFlow.value.isAirshipEnabled && airshipPushProvider.pushId.value.isNotBlank()

    override fun get(): String = "App_airship_channel_id=${airshipPushProvider.pushId.value}"
}
