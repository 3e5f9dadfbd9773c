package com.ralnenix.blossom.productdetail

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.UrlMatcher
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * [FeatureConfiguration] class for configuration in [ProductDetailModularFeature]
 *
 * @property components List of JSON component configurations to be enriched in this feature
 * @property reviewComponents List of JSON component configurations to be enriched in the product reviews section of this feature
 * @property addToBasketSuccessComponents List of JSON component configurations to be enriched in the add to basket success modal in this feature
 * @property supportedUrls The matchers for urls deep linking to product details.
 * @property supportedReviewsUrls The matchers for urls deep linking to product details of a review element.
 * @property isEnabled Determines if this feature configuration is enabled.
 */
@Serializable
data class ProductDetailFeatureConfiguration(
    val components: List<JsonObject> = emptyList(),
    val reviewComponents: List<JsonObject> = emptyList(),
    val addToBasketSuccessComponents: List<JsonObject> = emptyList(),
    val supportedUrls: List<UrlMatcher> = emptyList(),
    val supportedReviewsUrls: List<UrlMatcher> = emptyList(),
    override val isEnabled: Boolean = true,
    override val identifier: String = "productDetail"
) : FeatureConfiguration
