/*
 * Turns links that start with "sms:" into a navigation action that, when run, opens a message
 * composer for that address; any other link yields null.
 */
package com.ralnenix.blossom.base

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.ralnenix.ogkit.navigation.ActionNavigation
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.UrlHandler

class HandleSmsUrlScheme(private val context: Context) : UrlHandler {

    override fun handleUrl(parameter: Map<String, String>, url: String, code: String?): Navigation? =
        url.takeIf { it.startsWith("sms:") }
            ?.let {
                ActionNavigation(url) {
                    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(it)).apply {
                        // A new task is required when an activity is started from a non-Activity
                        // context such as the application context. The assignment replaces any
                        // flags set earlier.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    context.safeStartActivity(intent, "Failed open sms: $url")
                }
            }
}
