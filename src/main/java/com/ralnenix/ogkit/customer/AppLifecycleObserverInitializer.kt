/*
 * During App Startup, adds an observer to the process lifecycle and hands it this initializer as
 * its Koin component.
 */
package com.ralnenix.ogkit.customer

import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.Initializer
import com.ralnenix.ogkit.base.koin.KoinInitializer
import org.koin.core.component.KoinComponent

internal class AppLifecycleObserverInitializer : Initializer<Unit>, KoinComponent {

    // Observes the lifecycle of the whole app process
    override fun create(context: Context) {
        ProcessLifecycleOwner.get().lifecycle.addObserver(AwaitStartedObserver(this))
    }

    /**
     * Listing KoinInitializer makes App Startup run it first, so Koin is ready before the observer
     * is created.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> =
        mutableListOf(KoinInitializer::class.java)
}
