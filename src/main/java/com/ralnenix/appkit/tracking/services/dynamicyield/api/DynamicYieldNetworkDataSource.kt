package com.ralnenix.appkit.tracking.services.dynamicyield.api

import com.ralnenix.appkit.tracking.services.dynamicyield.DynamicYieldEvent.PageView
import com.ralnenix.appkit.tracking.services.dynamicyield.api.response.Choice

/**
 * The Dynamic Yield network source: variation choices for a page and page view tracking.
 */
internal interface DynamicYieldNetworkDataSource {
    suspend fun chooseVariations(
        event: PageView,
        selectorNames: List<String>,
        selectorGroups: List<String>,
    ): List<Choice>

    suspend fun trackPageView(event: PageView)
}
