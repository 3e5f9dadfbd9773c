/*
 * Holds serializable settings for the app-update feature: whether it may start, whether in-app
 * updating is on, the external store link and optional prompt texts.
 */
package com.ralnenix.ogkit.update

import com.ralnenix.ogkit.base.BaseApplication
import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.serialization.Serializable

/**
 * Missing fields take their defaults, so enableInAppUpdate = false with no isInAppUpdateEnabled
 * gives isInAppUpdateEnabled = false; externalTargetUrl reads BaseApplication.packageName whenever
 * it falls back to its default.
 */
@Serializable
data class AppUpdateFeatureConfiguration(
    val isAllowedToStart: Boolean = true,
    @Deprecated("Use isInAppUpdateEnabled instead.")
    val enableInAppUpdate: Boolean = true,
    val isInAppUpdateEnabled: Boolean = enableInAppUpdate,
    val externalTargetUrl: String = "https://play.google.com/store/apps/details?id=${BaseApplication.packageName}",
    val actionText: String? = null,
    val bodyText: String? = null,
    val headlineText: String? = null,
    override val isEnabled: Boolean = true,
    override val identifier: String = "appUpdate"
) : FeatureConfiguration
