/*
 * Keeps the two composable lambdas for the channel id dialog's navigation entry as single shared
 * instances, so compositions reuse them.
 */
package com.ralnenix.blossom.airship.channeliddialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableSingletonsChannelIdDialogNavGraphContributorKt {
  /**
   * Dialog body: shows ChannelIdDialogContent wired to the dialog scope's dismiss action.
   */
  internal val lambda_1786425342: Function4<Any?, Any?, Composer, Int, Any?> =
    composableLambdaInstance(-1786425342, false, ComposableSingletonsChannelIdDialogNavGraphContributorKt1)

  /**
   * Destination content: wraps the body above in a non-fullscreen dialog with dismissing turned
   * off.
   */
  internal val lambda_121327673: Function3<Any?, Composer, Int, Any?> =
    composableLambdaInstance(121327673, false, ComposableSingletonsChannelIdDialogNavGraphContributorKtLambda121327673)
}
