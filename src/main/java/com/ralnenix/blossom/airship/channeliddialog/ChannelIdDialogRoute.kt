/*
 * Serializable navigation route that identifies the channel id dialog destination.
 */
package com.ralnenix.blossom.airship.channeliddialog

import com.ralnenix.ogkit.navigation.Navigation
import kotlinx.serialization.Serializable

@Serializable
data object ChannelIdDialogRoute: Navigation.JetpackNavigation.Route
