package com.ralnenix.blossom.tracking

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.UrlMatcher
import kotlinx.serialization.Serializable

/**
 * Configuration model for the tracking feature.
 *
 * @param viewEventMapping          Maps view event names to the url matchers that trigger them.
 * @param isEnabled                 Specifies whether or not this feature is enabled. Defaults to <code>true</code>.
 * @param identifier                Identifier of this feature. The identifier of a feature separates the
 *                                  configuration of a specific feature from the others. In the case of the tracking feature this
 *                                  defaults to <code>tracking</code>.
 */
@Serializable
data class OGTrackingFeatureConfiguration(
    val viewEventMapping: Map<String, List<UrlMatcher>> = mapOf(),
    override val isEnabled: Boolean = true,
    override val identifier: String = "tracking"
) : FeatureConfiguration
