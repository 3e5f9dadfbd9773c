package com.ralnenix.appkit.tracking.util

import android.app.Application
import com.ralnenix.appkit.tracking.overlays.OverlayHandler

/**
 * Observer that observes the lifecycle of [androidx.fragment.app.DialogFragment]s.
 * @param application a reference to the current application
 * @param handler the [OverlayHandler] that is responsible for showing and hiding overlays.
 */
class FragmentDialogOverlayObserver(val application: Application, handler: OverlayHandler) {

    /**
     * Whether the activity callbacks are registered; set by registerObservers/unregisterObservers.
     */
    var isObserving: Boolean = false
    val fragmentListener = FragmentDialogOverlayObserverFragmentListener(handler)
    /**
     * Receives this observer itself, so the callbacks can reach its application, flag and fragment
     * listener.
     */
    val activityLifecycleCallbacks = FragmentDialogOverlayObserverActivityLifecycleCallbacks(this)

    /** Starts observing activities (and their dialogs); a second call does nothing. */
    fun registerObservers() {
        if (isObserving) return
        application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
        isObserving = true
    }

    /** Stops observing activities; a second call does nothing. */
    fun unregisterObservers() {
        if (!isObserving) return
        application.unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks)
        isObserving = false
    }
}
