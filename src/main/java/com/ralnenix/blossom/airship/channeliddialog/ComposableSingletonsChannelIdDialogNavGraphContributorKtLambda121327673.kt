package com.ralnenix.blossom.airship.channeliddialog

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry

/**
 * Navigation destination content; shows the channel id dialog as a non-fullscreen, non-dismissible dialog.
 */
internal object ComposableSingletonsChannelIdDialogNavGraphContributorKtLambda121327673 : Function3<NavBackStackEntry, Composer, Int, Unit> {
  override fun invoke(it: NavBackStackEntry, composer: Composer, `$changed`: Int): Unit {
    // The same shared content lambda is reused on every composition of this destination.
    FullscreenDialogDestination(isFullscreen = false, isDismissible = false,
        content = ComposableSingletonsChannelIdDialogNavGraphContributorKt.lambda_1786425342,
        composer, 0b0110000000000)
  }
}
