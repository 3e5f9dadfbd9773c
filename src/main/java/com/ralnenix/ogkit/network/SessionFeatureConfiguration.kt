package com.ralnenix.ogkit.network

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlin.time.Duration.Companion.minutes
import kotlinx.serialization.Serializable

/**
 * Configuration for [SessionFeature].
 *
 * @property sessionTimeout timeout(in milliseconds) after which session should automatically be reset
 * @property isEnabled flag to disable the session feature in a build
 */
@Serializable
data class SessionFeatureConfiguration(
    val sessionTimeout: Long = 30.minutes.inWholeMilliseconds,
    override val isEnabled: Boolean = true,
    override val identifier: String = "session",
) : FeatureConfiguration
