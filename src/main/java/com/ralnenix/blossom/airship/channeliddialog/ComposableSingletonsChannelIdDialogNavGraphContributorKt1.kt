package com.ralnenix.blossom.airship.channeliddialog

import androidx.compose.runtime.Composer
import com.ralnenix.ogkit.ui.DialogContentScope
import com.ralnenix.ogkit.ui.catalog.CatalogScope

/**
 * Content of the fullscreen channel id dialog; shows [ChannelIdDialogContent] wired to the dialog's dismiss action.
 */
internal object ComposableSingletonsChannelIdDialogNavGraphContributorKt1 :
    Function4<CatalogScope, DialogContentScope, Composer, Int, Unit> {
  override fun invoke(
    scope: CatalogScope,
    it: DialogContentScope,
    composer: Composer,
    `$changed`: Int,
  ): Unit {
    var `$changed` = `$changed`
    // Checks the scope for changes only when the caller left these bits unset.
    if ((`$changed` and 0b0011_0000) == 0) {
      // Record whether the dialog scope changed since the last composition
      `$changed` = `$changed` or if (
        if ((`$changed` and 0b0100_0000) == 0) composer.changed(it) else composer.changedInstance(it)
      ) 0b0010_0000 else 0b0001_0000
    }
    // Skips only when the scope is reported unchanged and the composer allows skipping; otherwise
    // the content is recomposed.
    if ((`$changed` and 0b1001_0001) == 0b1001_0000 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // The dialog's own dismiss action is passed through, so the content never closes the dialog
      // by itself.
      ChannelIdDialogContent(onDismiss = it.onDismiss, composer, 0)
    }
  }
}
