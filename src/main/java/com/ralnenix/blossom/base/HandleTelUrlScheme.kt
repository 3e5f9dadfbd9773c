/*
 * Turns links that start with "tel:" into a navigation action that, when run, opens the dialer
 * with the number filled in but not called; any other link yields null.
 */
package com.ralnenix.blossom.base

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.ralnenix.ogkit.navigation.ActionNavigation
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.UrlHandler

class HandleTelUrlScheme(private val context: Context) : UrlHandler {

    /**
     * The prefix check is case-sensitive, so "TEL:" is declined. The parameter and code arguments
     * are not used.
     */
    override fun handleUrl(parameter: Map<String, String>, url: String, code: String?): Navigation? =
        url.takeIf { it.startsWith("tel:") }
            ?.let {
                ActionNavigation(url) {
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse(it)).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    context.safeStartActivity(intent, "Failed open tel: $url")
                }
            }
}
