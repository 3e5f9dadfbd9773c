/*
 * Serializable push permission dialog configuration, enabled by default, holding URL matchers plus
 * view and interaction tracking definitions.
 */
package com.ralnenix.blossom.push

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.UrlMatcher
import kotlinx.serialization.Serializable

@Serializable
data class PushPermissionDialogFeatureConfig(
    val supportedUrls: List<UrlMatcher> = emptyList(),
    val overlayViewDefinitions: List<TrackingDefinition> = emptyList(),
    val interactions: List<TrackingDefinition> = emptyList(),
    override val isEnabled: Boolean = true,
    override val identifier: String = "pushDialog",
) : FeatureConfiguration {
    /** A tracked view or interaction of the dialog, keyed by the og_origin [name]. */
    @Serializable
    data class TrackingDefinition(val name: String? = null)
}
