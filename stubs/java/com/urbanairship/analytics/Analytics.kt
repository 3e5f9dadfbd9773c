// Stand-in for the Airship SDK's Analytics (Airship is not served as a Maven artifact): records the
// screens and custom events in memory and logs them.
package com.urbanairship.analytics

import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

class Analytics {
    val recordedEvents = CopyOnWriteArrayList<CustomEvent>()

    @Volatile
    var currentScreen: String? = null
        private set

    fun trackScreen(screen: String?) {
        currentScreen = screen
        Log.d("Airship", "screen: $screen")
    }

    fun recordCustomEvent(event: CustomEvent) {
        recordedEvents.add(event)
        Log.d("Airship", "custom event: ${event.eventName}")
    }
}
