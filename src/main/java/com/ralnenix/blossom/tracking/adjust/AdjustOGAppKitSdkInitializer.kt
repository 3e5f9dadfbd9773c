/*
 * Connects Adjust to the shared tracking facade once the app is created: it first hands the facade
 * the AdjustAnalytics implementation, then forwards each configuration emission to it as an
 * AdjustConfig under the Adjust service id.
 */
package com.ralnenix.blossom.tracking.adjust

import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.appkit.tracking.services.OGTrackingServiceId
import com.ralnenix.appkit.tracking.services.adjust.AdjustAnalytics
import com.ralnenix.appkit.tracking.services.adjust.AdjustConfig
import com.ralnenix.blossom.base.PostCreate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AdjustOGAppKitSdkInitializer(
    val tracking : OGTracking,
    private val adjust: AdjustAnalytics,
    private val configFlow : Flow<OGAdjustTrackingFeatureConfiguration>,
    private val coroutineScope: CoroutineScope,
) : PostCreate {

    override fun onPostCreate() {
        tracking.configureAdjustAnalytics(adjust)
        // Collection runs in the injected scope without blocking onPostCreate and lasts as long as
        // that scope does; each call starts another collector.
        configFlow.onEach {
            val adjustConfig = AdjustConfig(
                eventTokenMapping = it.eventTokenMapping,
                isEnabled = it.isEnabled
            )
            tracking.onUpdateConfig(
                id = OGTrackingServiceId.Adjust,
                config = adjustConfig
            )
        }.launchIn(coroutineScope)
    }
}
