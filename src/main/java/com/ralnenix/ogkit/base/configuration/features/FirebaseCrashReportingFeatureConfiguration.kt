/*
 * Serializable settings for the crashReporting feature, which is enabled by default with logs on,
 * unlike basicAuth.
 */
package com.ralnenix.ogkit.base.configuration.features

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.serialization.Serializable

/**
 * As a data class, its equality and copy use all three fields.
 */
@Serializable
public data class FirebaseCrashReportingFeatureConfiguration(
    val enableLogs: Boolean = true,
    override val isEnabled: Boolean = true,
    override val identifier: String = "crashReporting"
) : FeatureConfiguration
