/*
 * Serializable settings for the basicAuth feature, disabled by default, with an empty user and
 * password by default.
 */
package com.ralnenix.ogkit.base.configuration.features

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.serialization.Serializable

/**
 * This is not a data class, so equality compares references rather than field values.
 */
@Serializable
public class BasicAuthFeatureConfiguration(
    val user: String = "",
    val password: String = "",
    override val isEnabled: Boolean = false,
    override val identifier: String = "basicAuth"
) : FeatureConfiguration
