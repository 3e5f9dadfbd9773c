/*
 * Startup initializer that reports an "app_start" tracking event after the app reaches the
 * foreground. create launches a coroutine that suspends until the process lifecycle is resumed. It
 * then launches another coroutine that waits three seconds, reads the primary system locale and
 * hands the event to the TrackingDealer resolved through Koin.
 */
package com.ralnenix.ogkit.tracking.api

import android.content.Context
import androidx.core.os.ConfigurationCompat
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.withResumed
import androidx.startup.Initializer
import com.ralnenix.ogkit.base.coroutines.getCoroutineScope
import com.ralnenix.ogkit.base.firebase.FirebaseInitializer
import com.ralnenix.ogkit.base.koin.KoinInitializer
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class TrackingAppStartInitializer : Initializer<Unit>, KoinComponent {
    override fun create(context: Context) {
        getCoroutineScope().launch {
            // Wait until the process is in the foreground, then track the start a few seconds later.
            ProcessLifecycleOwner.get().lifecycle.withResumed {
                // A separate launch is needed because the withResumed block is not suspending, so
                // the delay cannot run inside it.
                getCoroutineScope().launch {
                    delay(3.seconds)
                    val appLaunchEventName = "app_start"

                    val systemLocale =
                        ConfigurationCompat.getLocales(context.resources.configuration)[0]?.toLanguageTag()
                    // With no locale the map is empty; an en-US device sends deviceLocale=en-US.
                    val additionalAppLaunchData = systemLocale?.let { mapOf("deviceLocale" to it) }.orEmpty()

                    get<TrackingDealer>().trackEvent(GenericTrackingEvent(appLaunchEventName, additionalAppLaunchData))
                }
            }
        }
    }

    /**
     * Koin and Firebase are initialized first, so the get call for TrackingDealer can resolve.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = mutableListOf(
        KoinInitializer::class.java,
        FirebaseInitializer::class.java,
    )
}
