/*
 * Turns a reviews URL into a navigation to ProductReviewsRoute, or returns null when the URL
 * matches none of the configured supportedReviewsUrls. A single regex reads the product id, review
 * index and expanded flag from the URL's trailing path segments.
 */
package com.ralnenix.blossom.productdetail.productreviewspage

import com.ralnenix.blossom.productdetail.ProductDetailFeatureConfiguration
import com.ralnenix.blossom.productdetail.ProductReviewsRoute
import com.ralnenix.ogkit.base.configuration.noneMatch
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.UrlHandler

import kotlinx.coroutines.flow.StateFlow

class ProductReviewsPageUrlHandler(
    private val config: StateFlow<ProductDetailFeatureConfiguration>,
) : UrlHandler {
    override fun handleUrl(parameter: Map<String, String>, url: String, extra: String?): Navigation? {
        if (url.noneMatch(config.value.supportedReviewsUrls)) return null
        // Example: ".../p/123/reviewIndex/4/expanded/true" gives productId 123, index 4 and
        // expanded true. If the regex does not match, every group is missing, so the fallback id
        // is used and both options are null.
        val match = regexPattern.matchEntire(input = url)
        val productId = match?.groups?.get("productId")?.value ?: ""
        // A non-numeric index gives null; the expanded value must be exactly "true" or "false", or
        // it is null too.
        val reviewIndex = match?.groups?.get("index")?.value?.toIntOrNull()
        val reviewExpanded = match?.groups?.get(REVIEW_EXPANDED_URL_STRING)?.value?.toBooleanStrictOrNull()
        return Navigation.JetpackNavigation(url = url, route = ProductReviewsRoute(productId, reviewIndex, reviewExpanded))
    }

    companion object {
        const val REVIEW_INDEX_URL_STRING = "reviewIndex"
        const val REVIEW_EXPANDED_URL_STRING = "expanded"
        /**
         * The index group is captured whether or not an expanded segment follows it.
         */
        private val regexPattern =
            ".+?/(?<productId>[^/]+)(?:/$REVIEW_INDEX_URL_STRING/(?<index>[^/]+)(?:/$REVIEW_EXPANDED_URL_STRING/(?<expanded>[^/]+))?)?".toRegex()
    }
}
