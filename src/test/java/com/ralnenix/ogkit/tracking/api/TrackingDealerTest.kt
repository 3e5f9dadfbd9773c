package com.ralnenix.ogkit.tracking.api

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.startAppProcess
import app.waitUntil
import com.ralnenix.appkit.base.di.InternalKoinContext
import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.appkit.tracking.services.OGTrackingServiceId
import com.ralnenix.appkit.tracking.services.firebase.ConsentStatus
import com.ralnenix.appkit.tracking.services.firebase.ConsentType
import com.ralnenix.appkit.tracking.services.firebase.FirebaseAnalytics
import com.ralnenix.appkit.tracking.services.firebase.FirebaseConfig
import com.ralnenix.appkit.tracking.services.firebase.FirebaseEvent
import com.ralnenix.appkit.tracking.services.firebase.FirebaseTrackingService
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * Tracking (job E3): an app event goes from the TrackingDealer through the OGTracking SDK to its
 * Firebase service, only while the user consents to it. The Firebase Analytics SDK is the outside
 * host: the recorder takes its place behind the SDK's FirebaseAnalytics interface.
 */
@RunWith(RobolectricTestRunner::class)
class TrackingDealerTest {

    private class Recorder : FirebaseAnalytics {
        val events = CopyOnWriteArrayList<FirebaseEvent>()
        @Volatile var collection: Boolean? = null
        override fun logEvent(event: FirebaseEvent) { events.add(event) }
        override fun setAnalyticsCollection(collectionEnabled: Boolean) { collection = collectionEnabled }
        override fun setAnalyticsConsent(consentSettings: LinkedHashMap<ConsentType, ConsentStatus>) = Unit
        override fun setDefaultParameters(defaultParameters: LinkedHashMap<String, Any?>) = Unit
        override fun setUserProperty(key: String, propertyValue: String?) = Unit
    }

    @Test
    fun anAppEventReachesFirebaseOnlyWhileTheUserConsents() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        startAppProcess(app)
        val koin = GlobalContext.get()
        val dealer = koin.get<TrackingDealer>()
        val tracking = koin.get<OGTracking>()
        val firebase = Recorder()
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        try {
            FirebaseTrackingService(InternalKoinContext.koinApplication.koin.get(), flowOf(FirebaseConfig(isEnabled = true)), scope, firebase)

            tracking.setConsent(OGTrackingServiceId.Firebase, true)
            waitUntil { firebase.collection == true }
            waitUntil { dealer.trackEvent(ClickEvent("ftue_firstScreen_buttonToShop")); firebase.events.isNotEmpty() }
            assertEquals("WelcomeSkip", firebase.events.first().name)

            tracking.setConsent(OGTrackingServiceId.Firebase, false)
            waitUntil { firebase.collection == false }
            val count = firebase.events.size
            dealer.trackEvent(ClickEvent("ftue_firstScreen_buttonToShop"))
            Thread.sleep(300)
            assertEquals(count, firebase.events.size)
        } finally {
            scope.cancel()
        }
    }
}
