package com.ralnenix.blossom.ogkitcompat.rating

import android.net.Uri
import com.ralnenix.ogkit.base.BaseApplication
import com.ralnenix.ogkit.navigation.ExternalNavigation
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.UrlHandler

class PlayStoreUrlHandler : UrlHandler {
    /**
     * Each suffix is stripped at most once, in the order .debug, .alpha, .beta. So "x.beta"
     * becomes "x", but "x.debug.beta" becomes "x.debug", since .debug is no longer the suffix when
     * it is checked.
     */
    override fun handleUrl(parameter: Map<String, String>, url: String, referrer: String?): Navigation? =
        when (url) {
            "app://playStore", "app://openRating" -> ExternalNavigation(
                Uri.parse(
                    "https://play.google.com/store/apps/details?" +
                        "id=" + BaseApplication.packageName
                            .removeSuffix(".debug")
                            .removeSuffix(".alpha")
                            .removeSuffix(".beta"),
                ),
                true,
                false,
            )
            else -> null
        }
}
