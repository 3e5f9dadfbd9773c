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
     * Flag for the callbacks to read and set; nothing in this class changes it.
     */
    var isObserving: Boolean = false
    val fragmentListener = FragmentDialogOverlayObserverFragmentListener(handler)
    /**
     * Receives this observer itself, so the callbacks can reach its application, flag and fragment
     * listener.
     */
    val activityLifecycleCallbacks = FragmentDialogOverlayObserverActivityLifecycleCallbacks(this)
}
