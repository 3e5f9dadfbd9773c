/*
 * Holds serializable settings for a tracking feature: an event ID map, uninstall and cookie flags,
 * and the enabled flag and identifier from FeatureConfiguration.
 */
package com.ralnenix.blossom.adjust

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

import kotlinx.serialization.Serializable

@Serializable
data class AdjustTrackingFeatureConfiguration(
    val eventIdMapping: Map<String, String> = emptyMap(),
    val uninstall: Boolean = false,
    val writeTrackingIdAsCookie: Boolean = false,
    override val isEnabled: Boolean = true,
    override val identifier: String = "adjustTracking",
): FeatureConfiguration
