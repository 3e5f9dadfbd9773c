/*
 * Holds the push feature's settings as a serializable FeatureConfiguration whose fields all have
 * defaults, so absent serialized keys fall back to them.
 */
package com.ralnenix.ogkit.push

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.serialization.Serializable

/**
 * Defaults: Android 13 opt-in and go-to-settings dialogs on, other opt-in dialogs and the delivery
 * status item off, no default channel.
 */
@Serializable
data class PushFeatureConfiguration(
    val showAndroid13OptInDialog: Boolean = true,
    val showOptInDialog: Boolean = false,
    val defaultNotificationChannel: String? = null,
    val showOptInDialogAfterCheckout: Boolean = false,
    val deliveryStatusItemEnabled: Boolean = false,
    val showGoToSettingsDialog: Boolean = true,
    override val isEnabled: Boolean = true,
    override val identifier: String = "push",
) : FeatureConfiguration
