/*
 * Handles a dialog button by variant; target holds either a plain callback or a NavigationActivity
 * whose view model owns the tracking dealer.
 */
package com.ralnenix.ogkit.inbox.ui

import android.content.DialogInterface

import com.ralnenix.ogkit.navigation.NavigationActivity
import com.ralnenix.ogkit.tracking.api.ClickEvent

/** Dialog button listener: variant 0 runs a callback, any other tracks the negative country-change click. */
class InboxMessageDialogListener(
    @JvmField val variant: Int,
    @JvmField val target: Any?,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (variant) {
            // This branch does not dismiss the dialog; only the callback runs.
            0 -> {
                (target as Function0<*>).invoke()
            }

            else -> {
                // target must be a NavigationActivity. The event has no parameters, and the dialog
                // is dismissed only after tracking.
                val viewModel = (target as NavigationActivity).viewModel
                val event = ClickEvent("countrychange_dialog_negative", emptyMap())
                viewModel.trackingDealer.trackEvent(event)
                dialog.dismiss()
            }
        }
    }
}
