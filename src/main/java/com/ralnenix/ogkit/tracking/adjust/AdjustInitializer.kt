/*
 * Starts the Adjust SDK during app startup with an AdjustConfig taken from Koin. It then registers
 * application-wide activity callbacks so each activity pause and resume is reported to Adjust.
 */
package com.ralnenix.ogkit.tracking.adjust

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.ralnenix.ogkit.base.koin.KoinInitializer
import com.ralnenix.ogkit.base.util.SimpleActivityLifecycleCallbacks
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Initializes the Adjust SDK and ensures that activity lifecycle callbacks are registered
 * to trigger the [Adjust.onPause] and [Adjust.onResume] events.
 */
class AdjustInitializer : Initializer<Unit>, KoinComponent {

    override fun create(context: Context) {
        // The config is resolved from Koin here, so Koin must already be started when create runs.
        Adjust.initSdk(get<AdjustConfig>())
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(object :
            SimpleActivityLifecycleCallbacks {

            override fun onActivityPaused(activity: Activity) {
                Adjust.onPause()
            }

            override fun onActivityResumed(activity: Activity) {
                Adjust.onResume()
            }
        })
    }

    /**
     * Listing KoinInitializer makes App Startup run it before create, which the get call above
     * relies on.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf(KoinInitializer::class.java)
    }
}
