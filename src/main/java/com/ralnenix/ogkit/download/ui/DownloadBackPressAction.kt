package com.ralnenix.ogkit.download.ui

import androidx.activity.OnBackPressedDispatcher

/**
 * A back press action that forwards the back press to the given dispatcher, if there is one.
 *
 * @property dispatcher the callback dispatcher which dispatches the back press event
 */
internal class DownloadBackPressAction(
    private val dispatcher: OnBackPressedDispatcher?,
) : () -> Unit {
    override fun invoke() {
        // With a null dispatcher the back press is silently dropped, so nothing navigates and
        // nothing is reported.
        dispatcher?.onBackPressed()
    }

}
