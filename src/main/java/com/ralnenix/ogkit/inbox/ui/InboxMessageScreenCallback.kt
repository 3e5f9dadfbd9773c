/*
 * Serves as the one-argument callback of the inbox message screen: variant 0 does not read its
 * argument, and any other variant requires a Uri.
 */
package com.ralnenix.ogkit.inbox.ui

import android.net.Uri

import com.ralnenix.ogkit.navigation.navigate
import com.ralnenix.ogkit.tracking.api.ClickEvent

/** Variant 0 reloads the message; any other variant opens a clicked link and tracks the click. */
internal class InboxMessageScreenCallback(
    @JvmField val viewModel: InboxMessageViewModel,
    @JvmField val variant: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (variant) {
            0 -> {
                viewModel.loadMessage()
            }

            else -> {
                val uri = value as Uri
                // Navigation happens before tracking, and the click event carries the view model's
                // messageId under the key message_id.
                viewModel.navigator.navigate(uri.toString())
                val event = ClickEvent("inbox_message_click", mapOf("message_id" to viewModel.messageId))
                viewModel.trackingDealer.trackEvent(event)
            }
        }
    }
}
