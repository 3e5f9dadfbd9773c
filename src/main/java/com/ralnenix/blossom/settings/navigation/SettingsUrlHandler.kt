package com.ralnenix.blossom.settings.navigation

import com.ralnenix.blossom.settings.SettingsFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.anyMatch
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.UrlHandler
import kotlinx.coroutines.flow.StateFlow

/**
 * Opens the settings screen for the URLs the settings configuration supports.
 */
class SettingsUrlHandler(private val config: StateFlow<SettingsFeatureConfiguration>) : UrlHandler {
    override fun handleUrl(parameter: Map<String, String>, url: String, referrer: String?): Navigation? {
        // A disabled feature claims no URL; the current config value is read on each call.
        if (!config.value.isEnabled || !url.anyMatch(config.value.supportedUrls)) return null
        return Navigation.JetpackNavigation(
            url = url,
            route = SettingsRoute,
        )
    }
}
