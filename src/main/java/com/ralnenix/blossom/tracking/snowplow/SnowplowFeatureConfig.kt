/*
 * Holds the serializable Snowplow tracker settings; every field has a default, so absent values
 * deserialize as empty strings and disabled.
 */
package com.ralnenix.blossom.tracking.snowplow

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.serialization.Serializable

@Serializable
data class SnowplowFeatureConfig(
    val appId: String = "",
    val namespace: String = "",
    val pushPath: String = "",
    val collectorUrl: String = "",
    override val isEnabled: Boolean = false,
    override val identifier: String = "snowplow",
) : FeatureConfiguration
