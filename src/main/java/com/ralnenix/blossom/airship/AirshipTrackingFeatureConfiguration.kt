package com.ralnenix.blossom.airship

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.serialization.Serializable

/**
 * Configuration of the Airship tracking feature.
 *
 * @property attributeIdMapping Map which connects Airship attribute names with tracking parameters. If there is no entry in this Map, no
 * tracking for this parameter will be created.
 * @property eventIdMapping Map with name mapping and push opt in information for Airship events.
 * @property keepContactAssociation Whether the Airship contact association is kept.
 * @property isEnabled Is the Airship tracking enabled.
 *
 */
@Serializable
data class AirshipTrackingFeatureConfiguration(
    val attributeIdMapping: Map<String, String> = emptyMap(),
    val eventIdMapping: Map<String, Boolean> = emptyMap(),
    val keepContactAssociation: Boolean = true,
    override val isEnabled: Boolean = true,
    override val identifier: String = "airshipTracking"
) : FeatureConfiguration
