/*
 * Holds the settings that decide whether the channel id dialog is on and which URLs open it.
 */
package com.ralnenix.blossom.airship.channeliddialog

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.UrlMatcher
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so missing keys still decode.
 */
@Serializable
data class AirshipChannelIdDialogFeatureConfiguration(
    val supportedUrls: List<UrlMatcher> = emptyList(),
    override val isEnabled: Boolean = true,
    override val identifier: String = "airshipChannelIdDialog",
) : FeatureConfiguration
