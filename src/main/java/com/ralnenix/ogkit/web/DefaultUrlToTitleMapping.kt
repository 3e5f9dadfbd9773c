package com.ralnenix.ogkit.web

import android.net.Uri
import kotlinx.coroutines.flow.StateFlow

class DefaultUrlToTitleMapping(val baseUrl: StateFlow<WebApplicationConfiguration>) : UrlToTitleMapping {
    override fun mapUrlToTitle(url: String): String? {
        return when {
            // A url sharing the base of the configured web url gets the toolbar logo title, while
            // about:blank gets an empty title.
            Uri.parse(url).hasEqualBaseAs(Uri.parse(baseUrl.web)) -> "toolbar_logo"
            url == "about:blank" -> ""
            else -> null
        }
    }
}
