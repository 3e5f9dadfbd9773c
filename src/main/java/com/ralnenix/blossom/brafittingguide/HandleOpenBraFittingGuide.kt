/*
 * Turns matching URLs into navigation to the bra fitting guide, reading the configuration
 * StateFlow on each call so updates apply at once.
 */
package com.ralnenix.blossom.brafittingguide

import com.ralnenix.blossom.brafittingguide.data.BraFittingGuideFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.anyMatch
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.UrlHandler

import kotlinx.coroutines.flow.StateFlow

class HandleOpenBraFittingGuide(
  private val config: StateFlow<BraFittingGuideFeatureConfiguration>
) : UrlHandler {
  /**
   * Only the URL is checked; the parameter map and referrer are ignored.
   */
  override fun handleUrl(parameter: Map<String, String>, url: String, referrer: String?): Navigation? {
    // Null declines the URL when the feature is disabled or no supported URL entry matches.
    if (!config.value.isEnabled || !url.anyMatch(config.value.supportedUrls)) return null
    return Navigation.JetpackNavigation(url = "app://openBraFittingGuide", route = BraFittingGuideRoute)
  }
}
