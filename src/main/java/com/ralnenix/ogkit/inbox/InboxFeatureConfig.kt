/*
 * Holds the inbox feature's settings as a FeatureConfiguration, with a default for every property.
 */
package com.ralnenix.ogkit.inbox

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.UrlMatcher
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization treats properties with defaults as optional, so decoding input with no
 * fields yields deleteMessagesAfterDays 30, isEnabled true and identifier "inbox".
 */
@Serializable
data class InboxFeatureConfig(
  val deleteMessagesAfterDays: Int = 30,
  val forceMessageWebView: Boolean = false,
  val deleteMessagesAfterTenantChange: Boolean = true,
  val shouldShowThumbnails: Boolean = false,
  val supportedUrls: List<UrlMatcher> = emptyList(),
  val showPushOptInOnEmptyOverview: Boolean = true,
  override val isEnabled: Boolean = true,
  override val identifier: String = "inbox",
) : FeatureConfiguration
