/*
 * Holds serializable switches for the feature whose identifier defaults to "userAgent": four
 * Boolean flags plus the overall isEnabled flag.
 */
package com.ralnenix.blossom.base

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.serialization.Serializable

/**
 * Every flag defaults to true, so kotlinx.serialization decodes any omitted flag as enabled.
 */
@Serializable
data class UserAgentFeatureConfiguration(
    val isAdjustEnabled: Boolean = true,
    val isAdvertisingIdEnabled: Boolean = true,
    val isAirshipEnabled: Boolean = true,
    val isDeviceIdEnabled: Boolean = true,
    override val isEnabled: Boolean = true,
    override val identifier: String = "userAgent",
) : FeatureConfiguration
