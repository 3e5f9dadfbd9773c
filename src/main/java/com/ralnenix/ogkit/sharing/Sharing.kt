/*
 * Opens the system chooser to share plain text from the activity that ActivityListener currently
 * holds. A broadcast PendingIntent lets the chooser report the picked app to Receiver.
 */
package com.ralnenix.ogkit.sharing

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import com.ralnenix.ogkit.base.ActivityListener

/**
 * Sharing feature to share a given text with other apps.
 */
class Sharing(val activityListener: ActivityListener) {

    /**
     * Shares a given [text] with the current [Activity].
     *
     * Optionally a [title] can be provided.
     */
    fun shareWithCurrentActivity(text: String, title: String? = null) {
        // With no current activity, or a cleared reference, nothing happens. Request code 0 with
        // FLAG_UPDATE_CURRENT means each share reuses and updates the same PendingIntent.
        activityListener.currentActivity?.get()?.let { activity ->
            activity.startActivity(
                Intent.createChooser(
                    Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TEXT, text)
                        type = "text/plain"
                        // A given title fills both the title and subject extras, so apps that read
                        // either one get it.
                        title?.let {
                            putExtra(Intent.EXTRA_TITLE, it)
                            putExtra(Intent.EXTRA_SUBJECT, it)
                        }
                    },
                    null,
                    PendingIntent.getBroadcast(
                        activity,
                        0,
                        Intent(activity, Receiver::class.java),
                        if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_MUTABLE
                            or PendingIntent.FLAG_UPDATE_CURRENT
                        else
                            PendingIntent.FLAG_UPDATE_CURRENT
                    ).intentSender
                )
            )
        }
    }
}
