/*
 * Turns a matching URL into navigation to the channel id dialog, reading the current feature
 * configuration on every call.
 */
package com.ralnenix.blossom.airship.channeliddialog

import com.ralnenix.ogkit.base.configuration.anyMatch
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.UrlHandler
import kotlinx.coroutines.flow.StateFlow

class ChannelIdDialogUrlHandler(
    private val config: StateFlow<AirshipChannelIdDialogFeatureConfiguration>
) : UrlHandler {
    override fun handleUrl(
        parameter: Map<String, String>,
        url: String,
        trace: String?
    ): Navigation? {
        // Returns null when the feature is off or the URL matches none of the supported patterns;
        // parameter and trace are not used.
        if (!config.value.isEnabled || !url.anyMatch(config.value.supportedUrls)) return null
        return Navigation.JetpackNavigation(
            url = url,
            route = ChannelIdDialogRoute,
        )
    }
}
