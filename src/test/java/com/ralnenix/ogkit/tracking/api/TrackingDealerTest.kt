package com.ralnenix.ogkit.tracking.api

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.startAppProcess
import app.waitUntil
import com.ralnenix.appkit.base.di.InternalKoinContext
import com.ralnenix.appkit.tracking.services.firebase.ConsentStatus
import com.ralnenix.appkit.tracking.services.firebase.ConsentType
import com.ralnenix.appkit.tracking.services.firebase.FirebaseAnalytics
import com.ralnenix.appkit.tracking.services.firebase.FirebaseConfig
import com.ralnenix.appkit.tracking.services.firebase.FirebaseEvent
import com.ralnenix.appkit.tracking.services.firebase.FirebaseTrackingService
import com.ralnenix.blossom.airship.AirshipTrackingFeatureConfiguration
import com.ralnenix.blossom.airship.tracking.AirshipTrackingService
import com.ralnenix.blossom.web.WebBridgeEventDispatcherImpl
import com.ralnenix.blossom.web.parser.WebBridgeEventParser
import com.ralnenix.ogkit.airship.AirshipProvider
import com.ralnenix.ogkit.airship.airship
import java.math.BigDecimal
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** Takes Firebase Analytics' place behind the SDK's FirebaseAnalytics interface and keeps the events and the last consent it is given. */
internal class FirebaseRecorder : FirebaseAnalytics {
    val events = CopyOnWriteArrayList<FirebaseEvent>()
    @Volatile var consent: Map<ConsentType, ConsentStatus> = emptyMap()
    override fun logEvent(event: FirebaseEvent) { events.add(event) }
    override fun setAnalyticsCollection(collectionEnabled: Boolean) = Unit
    override fun setAnalyticsConsent(consentSettings: LinkedHashMap<ConsentType, ConsentStatus>) { consent = consentSettings }
    override fun setDefaultParameters(defaultParameters: LinkedHashMap<String, Any?>) = Unit
    override fun setUserProperty(key: String, propertyValue: String?) = Unit
}

/**
 * Tracking (job E3): the shop page's bridge events (consent settings, purchase, basket and wishlist
 * counts) reach the tracking services through the app's TrackingDealer and the OGTracking SDK,
 * only the services the user consents to, and Firebase gets no consent that its configuration
 * denies. Firebase Analytics is the outside host: the recorder takes its place behind the SDK's
 * FirebaseAnalytics interface. Airship is its stand-in, whose records are read; its tracking
 * service is given the event and attribute mapping the remote configuration would give (the
 * app's bundled one maps none).
 */
@RunWith(RobolectricTestRunner::class)
class TrackingDealerTest {

    @Test
    fun bridgeEventsReachOnlyTheServicesTheUserConsentsTo() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        startAppProcess(app)
        val koin = GlobalContext.get()
        val bridge = koin.get<WebBridgeEventDispatcherImpl>()
        // as the web screens hand a page's OGWebBridge.update on
        fun fromPage(key: String, value: String) =
            runBlocking { WebBridgeEventParser.parse("http://127.0.0.1:8089/checkout", key, value)?.let { bridge.onNewBridgeEvent(it) } }
        fun settings(firebase: Boolean, airship: Boolean) = fromPage(
            "settings",
            """{"tracking":{"globalOptIn":true,"services":[{"name":"firebase","optIn":$firebase},{"name":"airship","optIn":$airship}]}}""",
        )
        val purchase = """[{"itemAmount":10.0,"itemQuantity":2,"currency":"EUR","orderId":"o-1"},{"itemAmount":5.0,"currency":"EUR"}]"""
        val firebase = FirebaseRecorder()
        val airship = koin.get<AirshipProvider>().airship
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        try {
            FirebaseTrackingService(InternalKoinContext.koinApplication.koin.get(), flowOf(FirebaseConfig(listOf(ConsentType.AD_STORAGE), isEnabled = true)), scope, firebase)
            val airshipService = AirshipTrackingService(
                MutableStateFlow(
                    AirshipTrackingFeatureConfiguration(
                        attributeIdMapping = mapOf("basketBadgeCount" to "basket_count", "wishlistBadgeCount" to "wishlist_count"),
                        eventIdMapping = mapOf("purchase_completed" to true),
                    ),
                ),
                koin.get(), koin.get(), koin.get(),
            )

            settings(firebase = false, airship = true)
            waitUntil { airshipService.isEnabled }
            fromPage("basket", "3")
            fromPage("wishlist", "2")
            fromPage("purchaseCompleted", "[{\"broken\"") // malformed: no event, the next one still counts
            val before = airship.analytics.recordedEvents.size
            waitUntil { fromPage("purchaseCompleted", purchase); airship.analytics.recordedEvents.size > before }
            val recorded = airship.analytics.recordedEvents.last()
            assertEquals(listOf("purchased", BigDecimal.valueOf(25.0), "o-1"), listOf(recorded.eventName, recorded.eventValue, recorded.transactionId))
            waitUntil { airship.channel.attributes["basket_count"] == "3" && airship.channel.attributes["wishlist_count"] == "2" }
            Thread.sleep(700)
            assertEquals(emptyList<FirebaseEvent>(), firebase.events.filter { it.name == "Purchase" })

            settings(firebase = true, airship = false)
            waitUntil { !airshipService.isEnabled }
            val airshipCount = airship.analytics.recordedEvents.size
            waitUntil { fromPage("purchaseCompleted", purchase); firebase.events.any { it.name == "Purchase" } }
            val event = firebase.events.first { it.name == "Purchase" }
            assertEquals(listOf("EUR", 25f), listOf(event.parameters["currency"], event.parameters["value"]))
            assertEquals(airshipCount, airship.analytics.recordedEvents.size)
            waitUntil { firebase.consent[ConsentType.ANALYTICS_STORAGE] == ConsentStatus.GRANTED }
            assertEquals(ConsentStatus.DENIED, firebase.consent[ConsentType.AD_STORAGE])
        } finally {
            scope.cancel()
        }
    }
}
