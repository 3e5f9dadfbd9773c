package com.ralnenix.appkit.tracking.util

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.ralnenix.ogkit.base.util.SimpleActivityLifecycleCallbacks

/**
 * Registers the observer's fragment listener (recursively, so nested dialogs count too) on every
 * created [FragmentActivity] and removes it when the activity is destroyed.
 */
class FragmentDialogOverlayObserverActivityLifecycleCallbacks(
    private val observer: FragmentDialogOverlayObserver,
) : SimpleActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        (activity as? FragmentActivity)?.supportFragmentManager
            ?.registerFragmentLifecycleCallbacks(observer.fragmentListener, true)
    }

    override fun onActivityDestroyed(activity: Activity) {
        (activity as? FragmentActivity)?.supportFragmentManager
            ?.unregisterFragmentLifecycleCallbacks(observer.fragmentListener)
    }
}
