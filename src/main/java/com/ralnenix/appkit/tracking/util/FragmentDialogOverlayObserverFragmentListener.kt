/*
 * Reports when any DialogFragment starts or stops to an OverlayHandler, as an overlay shown or
 * dismissed, using the fragment's toString() as the overlay id; fragments that are not
 * DialogFragments are ignored.
 */
package com.ralnenix.appkit.tracking.util

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ralnenix.appkit.tracking.overlays.OverlayHandler

class FragmentDialogOverlayObserverFragmentListener(
    private val overlayHandler: OverlayHandler
) : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
        if (f is DialogFragment) {
            // Start and stop of one dialog pass the same id only while its toString() result stays
            // unchanged between the two callbacks.
            val id = f.toString()

            overlayHandler.onShowOverlay(id)
        }
    }

    override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
        if (f is DialogFragment) {
            val id = f.toString()

            overlayHandler.onDismissOverlay(id)
        }
    }
}
