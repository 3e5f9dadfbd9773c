package com.ralnenix.ogkit.download.ui

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.ralnenix.ogkit.push.ui.PushDialogsAction

/**
 * Collects the download effects and handles them with the given [LifecycleOwner] and the
 * [goBack] and [context].
 *
 * @property vm an instance of [DownloadViewModel]
 * @property goBack lambda which is called to navigate back
 * @property context context
 * @property downloadRoute the [DownloadRoute] of the download screen
 * @property lifecycleOwner [LifecycleOwner] that is used to determine the current lifecycle state
 */
internal class DownloadEffectCollector(
    private val vm: DownloadViewModel,
    private val goBack: () -> Unit,
    private val context: Context,
    private val downloadRoute: DownloadRoute,
    private val lifecycleOwner: LifecycleOwner,
) {
    /**
     * Collects the effects of the download view model.
     */
    suspend fun run() {
        // The same goBack lambda serves both as the back navigation and as the dismiss callback of
        // the push dialogs, so closing a dialog also leaves the download screen. This suspends for
        // as long as the effect flow is collected.
        vm.effect.handleEffect(
            goBack = goBack,
            handleEffect = PushDialogsAction(
                context = context,
                downloadRoute = downloadRoute,
                lifecycleOwner = lifecycleOwner,
                dismiss = goBack,
            ),
        )
    }
}
