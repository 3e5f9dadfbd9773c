/*
 * Registers the Snowplow implementation with the tracking kit after app creation, then keeps that
 * service's enabled state in step with the feature config flow. Registration runs before
 * collection starts, so every config update targets an already configured service.
 */
package com.ralnenix.blossom.tracking.snowplow

import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.appkit.tracking.services.OGTrackingServiceId
import com.ralnenix.appkit.tracking.services.snowplow.SnowplowAnalytics
import com.ralnenix.appkit.tracking.services.snowplow.SnowplowConfig
import com.ralnenix.blossom.base.PostCreate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map

internal class SnowplowOGAppKitSdkInitializer(
    internal val tracking: OGTracking,
    private val snowplow: SnowplowAnalytics,
    private val config: Flow<SnowplowFeatureConfig>,
    private val coroutineScope: CoroutineScope,
) : PostCreate {

    override fun onPostCreate() {
        tracking.configureSnowplow(snowplow)
        // Each emitted config becomes a SnowplowConfig for onUpdateConfig; collection lasts until
        // coroutineScope is cancelled.
        config
            .map { tracking.onUpdateConfig(id = OGTrackingServiceId.Snowplow, config = SnowplowConfig(it.isEnabled)) }
            .launchIn(coroutineScope)
    }

}
