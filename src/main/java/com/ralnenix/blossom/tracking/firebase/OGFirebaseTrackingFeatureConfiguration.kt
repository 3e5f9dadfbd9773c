/*
 * Serializable Firebase tracking settings, enabled by default under the identifier
 * "firebaseTracking", with no denied consent type names unless configured.
 */
package com.ralnenix.blossom.tracking.firebase

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

import kotlinx.serialization.Serializable

@Serializable
public data class OGFirebaseTrackingFeatureConfiguration(
    val deniedConsentTypes: List<String> = emptyList(),
    override val isEnabled: Boolean = true,
    override val identifier: String = "firebaseTracking",
) : FeatureConfiguration
