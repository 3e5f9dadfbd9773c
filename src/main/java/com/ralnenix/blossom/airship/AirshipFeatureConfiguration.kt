/*
 * Serializable Airship feature settings. Missing fields take the defaults: enabled, identifier
 * "airship" and cloud site "eu".
 */
package com.ralnenix.blossom.airship

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.serialization.Serializable

@Serializable
data class AirshipFeatureConfiguration(
    val cloudSite: String = "eu",
    override val isEnabled: Boolean = true,
    override val identifier: String = "airship"
) : FeatureConfiguration
