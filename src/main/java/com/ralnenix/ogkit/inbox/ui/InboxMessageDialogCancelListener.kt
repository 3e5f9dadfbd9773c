/*
 * Cancels the dialog on any button click, whichever button index arrives.
 */
package com.ralnenix.ogkit.inbox.ui

import android.content.DialogInterface

class InboxMessageDialogCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }
}
