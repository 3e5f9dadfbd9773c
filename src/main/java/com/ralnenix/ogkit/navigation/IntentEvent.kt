package com.ralnenix.ogkit.navigation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import timber.log.Timber

/** Something a view model asks its activity to start, carried out by [Navigator.Companion.runIntentForEvent]. */
sealed interface IntentEvent {
    /** Opens [url] in the app that handles it (a browser, the store app). */
    data class OpenUrl(val url: String) : IntentEvent

    /** Starts [intentSender] (e.g. Play's update flow); the result comes to onActivityResult with [requestCode]. */
    data class StartIntentSenderForResult(val intentSender: IntentSender, val requestCode: Int) : IntentEvent
}

/** Carries out [event] with [activity]; an url no installed app opens is only logged. */
fun Navigator.Companion.runIntentForEvent(activity: Activity, event: IntentEvent) {
    when (event) {
        is IntentEvent.OpenUrl ->
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.url)))
            } catch (e: ActivityNotFoundException) {
                Timber.e(e, "No activity found to open ${event.url}")
            }

        is IntentEvent.StartIntentSenderForResult ->
            activity.startIntentSenderForResult(event.intentSender, event.requestCode, null, 0, 0, 0)
    }
}
