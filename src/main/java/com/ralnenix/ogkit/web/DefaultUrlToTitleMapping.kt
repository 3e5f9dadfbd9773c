/*
 * Maps a URL to a toolbar title: URLs on the current configured web base give "toolbar_logo",
 * "about:blank" gives an empty title, anything else null.
 */
package com.ralnenix.ogkit.web

import android.net.Uri
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.util.hasEqualBaseAs
import kotlinx.coroutines.flow.StateFlow

class DefaultUrlToTitleMapping(val baseUrl: StateFlow<BaseUrlFeatureConfiguration>) : UrlToTitleMapping {
    override fun mapUrlToTitle(url: String): String? {
        return when {
            // The base is read from the flow on each call, so a configuration change applies to
            // later lookups.
            Uri.parse(url).hasEqualBaseAs(Uri.parse(baseUrl.value.web)) -> "toolbar_logo"
            url == "about:blank" -> ""
            else -> null
        }
    }
}
