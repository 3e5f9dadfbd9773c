/*
 * Returns navigation to a product detail route built from the URL when the feature is enabled and
 * the URL matches its supported URLs; otherwise it returns null.
 */
package com.ralnenix.blossom.productdetail.productdetailpage

import com.ralnenix.blossom.productdetail.ProductDetailFeatureConfiguration
import com.ralnenix.blossom.productdetail.ProductDetailRoute
import com.ralnenix.ogkit.base.configuration.noneMatch
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.UrlHandler
import kotlinx.coroutines.flow.StateFlow

class ProductDetailPageUrlHandler(private val config: StateFlow<ProductDetailFeatureConfiguration>) : UrlHandler {
    override fun handleUrl(parameter: Map<String, String>, url: String, referrerUrl: String?): Navigation? {
        // The configuration is read from the state flow on each call, so a changed configuration
        // applies to the next URL handled.
        return if (config.value.isEnabled && !url.noneMatch(config.value.supportedUrls)) {
            Navigation.JetpackNavigation(url = url, route = ProductDetailRoute(url))
        } else {
            null
        }
    }
}
