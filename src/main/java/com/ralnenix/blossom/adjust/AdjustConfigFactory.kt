/*
 * Builds the Adjust SDK configuration and wires up callbacks that store the Adjust and Google
 * advertising IDs. create chooses the environment, token and log settings from the build type. It
 * registers one listener object for both attribution changes and Google ad ID reads, and each
 * callback writes to the repository through coroutineScope.
 */
package com.ralnenix.blossom.adjust

import android.content.Context
import android.net.Uri

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.adjust.sdk.OnAttributionChangedListener
import com.adjust.sdk.OnGoogleAdIdReadListener
import com.ralnenix.blossom.base.BuildConfiguration
import com.ralnenix.blossom.base.tokensafe.TokenSafe

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AdjustConfigFactory(
    private val context: Context,
    private val buildConfiguration: BuildConfiguration,
    private val tokenSafe: TokenSafe,
    private val coroutineScope: CoroutineScope,
    private val repository: AdjustTrackingIdsRepository
) {

    internal fun create(): AdjustConfig {
        // Release builds report to the production environment, and every other build reports to
        // the sandbox.
        val environment = if (buildConfiguration.isReleaseVersion) {
            AdjustConfig.ENVIRONMENT_PRODUCTION
        } else {
            AdjustConfig.ENVIRONMENT_SANDBOX
        }

        val configToken = tokenSafe.getToken(TokenSafe.TokenKey.TRACKING_ADJUST_TOKEN)
        val adjustConfig = AdjustConfig(context, configToken, environment).apply {
            if (buildConfiguration.isReleaseVersion) {
                setLogLevel(LogLevel.SUPPRESS)
                // Only release builds silence logging and allow events to be sent while the app is
                // in the background.
                enableSendingInBackground()
            } else {
                setLogLevel(LogLevel.INFO)
            }
        }

        // Returning true lets the SDK open a deferred deeplink itself.
        adjustConfig.setOnDeferredDeeplinkResponseListener({ uri: Uri? ->
            true
        })

        val self = object : OnAttributionChangedListener, OnGoogleAdIdReadListener {
            override fun onAttributionChanged(attribution: AdjustAttribution?) {
                // The Adjust device ID is fetched asynchronously, and copy replaces only adjustId,
                // keeping the stored gpsId intact.
                Adjust.getAdid { adid ->
                    coroutineScope.launch {
                        repository.updateTrackingIds { it.copy(adjustId = adid) }
                    }
                }
            }

            override fun onGoogleAdIdRead(gpsAdId: String?) {
                coroutineScope.launch {
                    repository.updateTrackingIds { it.copy(gpsId = gpsAdId) }
                }
            }
        }
        adjustConfig.setOnAttributionChangedListener(self)
        // Requests the Google ad ID now, and the result is delivered to onGoogleAdIdRead on the
        // same listener object.
        Adjust.getGoogleAdId(adjustConfig.context, self)

        return adjustConfig
    }
}
