/*
 * Turns product-detail view events into Dynamic Yield product page views and sends them through
 * the network data source. The config flow is collected eagerly into a StateFlow, so mapping reads
 * the latest alternative SKU parameter without suspending. Before the first config arrives, it
 * sees a disabled default with no such parameter. Sending runs in a coroutine on the given scope
 * and returns at once.
 */
package com.ralnenix.appkit.tracking.services.dynamicyield

import com.ralnenix.appkit.tracking.services.OGTrackingService

import com.ralnenix.appkit.tracking.OGTrackingDealer
import com.ralnenix.appkit.tracking.event.OGEvent
import com.ralnenix.appkit.tracking.event.View
import com.ralnenix.appkit.tracking.services.OGTrackingServiceId
import com.ralnenix.appkit.tracking.services.ServiceEvent
import com.ralnenix.appkit.tracking.services.dynamicyield.api.DynamicYieldNetworkDataSourceImpl


import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal class DynamicYieldTrackingService(
    dealer: OGTrackingDealer,
    configFlow: Flow<DynamicYieldConfig>,
    private val coroutineScope: CoroutineScope,
    private val dataSource: DynamicYieldNetworkDataSourceImpl
) : OGTrackingService(dealer, false, configFlow, OGTrackingServiceId.DynamicYield, coroutineScope) {

    val config: StateFlow<DynamicYieldConfig> = configFlow
        .stateIn(
            scope = coroutineScope,
            started = SharingStarted.Eagerly,
            initialValue = DynamicYieldConfig(isEnabled = false)
        )

    /**
     * Only product-detail views are tracked; every other event maps to null.
     */
    override fun mapEvent(trackingEvent: OGEvent): ServiceEvent? {
        return when (trackingEvent) {
            is View.ProductDetailViewItem ->
                DynamicYieldEvent.from(trackingEvent, config.value.itemIdAlternativeParameter)

            else -> null
        }
    }

    override fun performTrackEvent(mappedEvent: ServiceEvent) {
        // The cast holds for events produced by mapEvent; any other ServiceEvent passed here
        // throws ClassCastException.
        val trackingEvent = mappedEvent as DynamicYieldEvent
        coroutineScope.launch {
            when (trackingEvent) {
                is DynamicYieldEvent.PageView -> dataSource.trackPageView(trackingEvent)
            }
        }
    }

    /**
     * This service ignores user properties.
     */
    override fun setUserProperty(key: String, value: String?) {}
}
