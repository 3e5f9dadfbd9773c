/*
 * Shows the push channel id in a dialog whose confirm button copies it to the clipboard and then
 * dismisses. The id is collected from PushProvider's pushId, so the dialog text follows changes
 * while it is shown.
 */
package com.ralnenix.blossom.airship.channeliddialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.ralnenix.blossom.ui.components.AlertDialog
import com.ralnenix.ogkit.push.PushProvider
import de.heine.mobile.R
import org.koin.compose.koinInject

@Composable
internal fun ChannelIdDialogContent(onDismiss: () -> Unit) {
    val context = LocalContext.current
    // channelId is a delegated State, so the copy lambda reads its current value when invoked even
    // though it is not a remember key.
    val channelId by koinInject<PushProvider>().pushId.collectAsState()
    // The copy callback is rebuilt when the context or the dismiss callback changes, so it never
    // captures a stale one.
    val onCopy = remember(context, onDismiss) {
        {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The first argument is the clip's label; the copied text is the channel id.
            clipboard.setPrimaryClip(ClipData.newPlainText("Airship Channel ID", channelId))
            // Dismissal comes only after the clip is set.
            onDismiss()
        }
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        text = channelId,
        confirmButton = stringResource(R.string.settings_action_copy),
        onConfirmButtonClick = onCopy,
    )
}
