/*
 * Logs which app the user picked in a share chooser: when the chooser's callback broadcast
 * arrives, the chosen package name is sent as a "sharing" tracking event.
 */
package com.ralnenix.ogkit.sharing

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.core.content.IntentCompat
import com.ralnenix.ogkit.tracking.api.GenericTrackingEvent
import com.ralnenix.ogkit.tracking.api.TrackingDealer
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

internal class Receiver : BroadcastReceiver(),
    KoinComponent {
    override fun onReceive(context: Context, intent: Intent) {
        // With no chosen-component extra, nothing is tracked and TrackingDealer is never resolved
        // from Koin.
        IntentCompat.getParcelableExtra(
            intent,
            Intent.EXTRA_CHOSEN_COMPONENT,
            ComponentName::class.java
        )?.let { chosenComponent ->
            get<TrackingDealer>().trackEvent(GenericTrackingEvent("sharing", mapOf("packageName" to chosenComponent.packageName)))
        }
    }
}
