package com.ralnenix.blossom.adjust

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.offMain
import app.startAppProcess
import app.waitUntil
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.AdjustInstance
import com.ralnenix.blossom.ogkitcompat.MainActivity
import com.ralnenix.blossom.productdetail.runUntil
import com.ralnenix.blossom.web.WebBridgeEventDispatcherImpl
import com.ralnenix.blossom.web.parser.WebBridgeEventParser
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * app_start (job E3): three seconds after the process first reaches the resumed state,
 * TrackingAppStartInitializer tracks app_start, and a service that maps it receives it: Adjust,
 * given the event token a remote configuration would give (the app's bundled one maps none).
 * Adjust's SDK is the outside host: the recorder takes its place.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTrackingTest {

    private class AdjustRecorder : AdjustInstance() {
        val tokens = CopyOnWriteArrayList<String>()
        override fun trackEvent(event: AdjustEvent) {
            tokens += AdjustEvent::class.java.getDeclaredField("eventToken").apply { isAccessible = true }.get(event) as String
        }
        override fun enable() = Unit
        override fun disable() = Unit
    }

    @Test
    fun theFirstResumeTracksAppStartToTheServiceThatMapsIt() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        startAppProcess(app)
        val koin = GlobalContext.get()
        val adjust = AdjustRecorder()
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        try {
            val config = MutableStateFlow(AdjustTrackingFeatureConfiguration(eventIdMapping = mapOf("app_start" to "appstart1")))
            val service = AdjustTrackingService(koin.get(), scope, koin.get(), config, adjust, app)
            // the shop page's consent settings, as its bridge hands them on
            val settings = """{"tracking":{"globalOptIn":true,"services":[{"name":"adjust","optIn":true}]}}"""
            val bridge = koin.get<WebBridgeEventDispatcherImpl>()
            offMain { runBlocking { bridge.onNewBridgeEvent(WebBridgeEventParser.parse("http://127.0.0.1:8089/", "settings", settings)!!) } }
            waitUntil { service.isEnabled }

            Robolectric.buildActivity(MainActivity::class.java).setup()
            runUntil(what = "app_start at Adjust") { "appstart1" in adjust.tokens }
        } finally {
            scope.cancel()
        }
    }
}
