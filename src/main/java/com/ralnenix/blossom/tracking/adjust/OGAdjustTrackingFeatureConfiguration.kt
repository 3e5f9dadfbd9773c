/*
 * Serializable feature settings for Adjust tracking, holding a string-to-string map, enabled by
 * default under the identifier "adjust".
 */
package com.ralnenix.blossom.tracking.adjust

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.serialization.Serializable

@Serializable
data class OGAdjustTrackingFeatureConfiguration(
    val eventTokenMapping: Map<String, String> = emptyMap(),
    override val isEnabled: Boolean = true,
    override val identifier: String = "adjust",
) : FeatureConfiguration
