package com.ralnenix.ogkit.navigation

import android.net.Uri

import timber.log.Timber

class InternalAppSchemeUrlHandler : UrlHandler {

    override fun handleUrl(parameter: Map<String, String>, url: String, referrer: String?): Navigation? {
        if (!url.startsWith("app://")) {
            return null
        }

        val uri = Uri.parse(url.removePrefix("app://"))

        return when {
            uri.scheme.isNullOrEmpty() && !uri.toString().contains(".") -> {
                Timber.i("Dropping unhandled internal app scheme URL $url")
                VoidNavigation
            }

            else -> null
        }
    }

    override val priority: Int = 99

    companion object
}
