/*
 * Forwards every incoming deeplink URI to the Adjust tracking service as an app open.
 */
package com.ralnenix.blossom.adjust

import android.net.Uri

import com.ralnenix.ogkit.navigation.DeeplinkListener

internal class AdjustDeeplinkListener(private val adjust: AdjustTrackingService) : DeeplinkListener {
    override fun link(uri: Uri) {
        adjust.appWillOpen(uri)
    }
}
