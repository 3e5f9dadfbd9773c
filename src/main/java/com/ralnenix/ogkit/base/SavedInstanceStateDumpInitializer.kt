package com.ralnenix.ogkit.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.ralnenix.ogkit.base.util.dumpRec
import androidx.startup.Initializer
import com.ralnenix.ogkit.base.util.SimpleActivityLifecycleCallbacks
import java.lang.ref.WeakReference
import timber.log.Timber

/**
 * Logs the saved instance state of an activity once the activity is stopped.
 */
internal class SavedInstanceStateDumpInitializer : Initializer<Unit> {

    /**
     * Keys are compared by reference identity, so a second save for the same activity adds a new
     * entry rather than replacing the old one.
     */
    private val savedStates = HashMap<WeakReference<Activity>, Bundle>()

    override fun dependencies(): MutableList<Class<out Initializer<*>>> = mutableListOf()

    override fun create(context: Context) {
        val app = context.applicationContext as Application
        val simpleLifecycleCallbacks = object : SimpleActivityLifecycleCallbacks {
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                // save the state of the instance
                savedStates[WeakReference(activity)] = outState
            }

            override fun onActivityDestroyed(activity: Activity) {
                // drop any state still held for the destroyed activity
                savedStates.keys.removeAll { it.get() === activity }
            }

            override fun onActivityStopped(activity: Activity) {
                // check if the activity has saved its state
                savedStates.entries.firstOrNull { it.key.get() == activity }?.let { savedStateEntry ->
                    // dump state and remove it from the state list
                    val savedState = savedStateEntry.value
                    savedStates.remove(savedStateEntry.key)
                    // The bundle's contents are dumped only at debug log level and only after the
                    // activity has stopped.
                    Timber.d("${activity.javaClass.simpleName}.onSaveInstanceState: ${dumpRec("", 0, savedState)}")
                }
            }
        }
        app.registerActivityLifecycleCallbacks(simpleLifecycleCallbacks)
    }
}
