/*
 * Turns an intent URL for the arvr.google.com scene-viewer path into an ARNavigation, but only
 * when its file query parameter matches Patterns.WEB_URL. Every other URL yields null, which
 * leaves it for other handlers.
 */
package com.ralnenix.ogkit.navigation

import android.util.Patterns

import androidx.core.net.toUri
import com.ralnenix.ogkit.base.util.getSafeQueryParameter

class ARUrlHandler : UrlHandler {
    override val priority = 90

    override fun handleUrl(parameter: Map<String, String>, url: String, referer: String?): Navigation? {
        val uriObj = url.toUri()

        val scheme = uriObj.scheme
        val host = uriObj.host
        val path = uriObj.path
        // A missing file parameter becomes an empty string, which fails the WEB_URL match, so the
        // method returns null.
        val file = uriObj.getSafeQueryParameter("file") ?: ""
        return if (scheme == "intent" &&
            (
                    host == "arvr.google.com" && path == "/scene-viewer/1.0"
                    ) &&
            Patterns.WEB_URL.matcher(file).matches()
        ) {
            val mode = uriObj.getSafeQueryParameter("mode")
            val link = uriObj.getSafeQueryParameter("link")?.let { linkString ->
                if (Patterns.WEB_URL.matcher(linkString).matches()) {
                    linkString.toUri().buildUpon().scheme("app")?.build()
                } else {
                    null
                }
            }
            val title = uriObj.getSafeQueryParameter("title")
            val sound = uriObj.getSafeQueryParameter("sound")?.toUri()
            // toBoolean is true only for "true" in any letter case; other text gives false, and a
            // missing parameter stays null.
            val resizable = uriObj.getSafeQueryParameter("resizable")?.toBoolean()
            val verticalPlacement = uriObj.getSafeQueryParameter("enable_vertical_placement")?.toBoolean()
            val baseUri = "https://$host$path".toUri()

            ARNavigation(
                baseUri,
                file,
                resizable,
                link,
                title,
                mode,
                verticalPlacement,
                sound
            )
        } else {
            null // not handling
        }
    }
}
