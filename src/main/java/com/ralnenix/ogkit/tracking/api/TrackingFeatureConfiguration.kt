package com.ralnenix.ogkit.tracking.api

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.serialization.Serializable

/**
 * Configuration for tracking feature, determine whether tracking should be enabled.
 *
 * @property isEnabled Determine whether tracking is enabled or not.
 * @property identifier The unique identifier for the tracking configuration.
 */
@Serializable
data class TrackingFeatureConfiguration(
    override val isEnabled: Boolean = true,
    override val identifier: String = "tracking",
) : FeatureConfiguration
