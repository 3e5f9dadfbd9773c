package com.ralnenix.blossom.airship.channeliddialog

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.dialog

import com.ralnenix.ogkit.navigation.NavGraphContributor
import com.ralnenix.ogkit.ui.FullscreenDialogDestination

/**
 * Adds the channel id dialog as a dialog destination keyed by its route class.
 */
class ChannelIdDialogNavGraphContributor : NavGraphContributor {

    override fun createNavGraphEntries(navGraphBuilder: NavGraphBuilder) {
        // The route declares no argument types; default dialog properties are used.
        navGraphBuilder.dialog<ChannelIdDialogRoute> {
            // Shown as a popup that a touch outside does not close; the dialog's own dismiss
            // action is passed through, so the content never closes the dialog by itself.
            FullscreenDialogDestination(isFullscreen = false, isDismissible = false) {
                ChannelIdDialogContent(onDismiss = it.onDismiss)
            }
        }
    }
}
