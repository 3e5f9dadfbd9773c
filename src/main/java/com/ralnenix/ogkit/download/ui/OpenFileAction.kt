package com.ralnenix.ogkit.download.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import de.heine.mobile.R
import timber.log.Timber

/**
 * Helper to handle the event of an open file action.
 *
 * @property intent The intent used for example to open a file.
 *
 */
internal class OpenFileAction(private val context: Context, private val intent: Intent, private val goBack: () -> Unit, private val uri: Uri, private val mime: String) {

    /**
     * Opens the intent in a new activity. If no app can handle it, the file is offered via a send intent
     * instead; if that fails too, a toast is shown. Navigates back in every case.
     */
    fun run() {
        try {
            context.startActivity(intent)
        } catch (notFound: ActivityNotFoundException) {
            // Second attempt after no app could open the file: offer the file through a send
            // intent instead.
            try {
                val shareIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    // Without the read grant the receiving app could not open the content URI
                    // passed as the stream.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    putExtra(Intent.EXTRA_STREAM, uri)
                    type = mime
                }
                context.startActivity(shareIntent)
            } catch (e: ActivityNotFoundException) {
                Timber.d(e)
                // Only a missing handler for the send intent ends here; any other exception from
                // either start call propagates after goBack runs.
                Toast.makeText(context, R.string.download_toastNoAppFound, Toast.LENGTH_SHORT).show()
            }
        } finally {
            // Runs on success, on both fallbacks and even when an unexpected exception escapes, so
            // the screen is always left.
            goBack()
        }
    }
}
