/*
 * Drives the Snowplow initializer through a mutable feature configuration. Enabling it creates the
 * default tracker with the configured namespace and collector; disabling it removes the tracker
 * and every service provider. The first test tracks a screen view and checks the global, app and
 * user entities on it. The second starts the app and sends a click through the app's tracking
 * dealer to the SDK's Snowplow service, once that service is configured and consented.
 */
package com.ralnenix.blossom.tracking.snowplow

import android.app.Application
import androidx.datastore.core.DataStore
import androidx.test.core.app.ApplicationProvider
import app.startAppProcess
import app.waitUntil
import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.appkit.tracking.event.Interaction
import com.ralnenix.appkit.tracking.services.OGTrackingServiceId
import com.ralnenix.appkit.tracking.services.snowplow.SnowplowConfig
import com.ralnenix.appkit.tracking.services.snowplow.GlobalContextParameter
import com.ralnenix.appkit.tracking.services.snowplow.SnowplowEvent
import com.ralnenix.blossom.tracking.snowplow.context.AppContext
import com.ralnenix.blossom.tracking.snowplow.context.GlobalContextHolder
import com.ralnenix.blossom.tracking.snowplow.context.UserContext
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.tenant.Tenant
import com.ralnenix.ogkit.base.tenant.TenantRepository
import com.ralnenix.ogkit.tracking.api.ClickEvent
import com.ralnenix.ogkit.tracking.api.TrackingDealer
import com.snowplowanalytics.snowplow.Snowplow
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** Snowplow (job E3): the feature config sets up the default tracker; events carry the global, app and user contexts. */
@RunWith(RobolectricTestRunner::class)
class SnowplowInitializerTest {
    /**
     * Unconfined, so the initializer's collection runs in the thread that sets config.value. The
     * assertions right after each assignment rely on this.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private val installationId = UUID.randomUUID()
    /**
     * A fixed German tenant, whose locale gives the app entity its de_DE; setTenantId does
     * nothing.
     */
    private val tenants = object : TenantRepository {
        override val tenantFlow: StateFlow<Tenant> =
            MutableStateFlow(Tenant("de", "Deutschland", arrayListOf(Locale.GERMANY), arrayListOf(), true))
        override fun setTenantId(tenantId: String?) = Unit
    }
    /**
     * Always yields installationId; updateData returns the transform's result without storing it.
     */
    private val ids = object : DataStore<UUID> {
        override val data = flowOf(installationId)
        override suspend fun updateData(transform: suspend (t: UUID) -> UUID) = transform(installationId)
    }
    /**
     * Passed to both the initializer and SnowplowTracking in the first test.
     */
    private val holder = GlobalContextHolder()
    private val config = MutableStateFlow(SnowplowFeatureConfig())

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun anEnabledConfigMakesTheDefaultTrackerAndADisabledOneRemovesIt() {
        SnowplowInitializer(
            ApplicationProvider.getApplicationContext(), config, scope, holder,
            AppContext(tenants, MutableStateFlow(BaseUrlFeatureConfiguration(web = "https://www.shop.example"))),
            UserContext(ids),
        ).onPostCreate()
        // The default configuration creates no tracker.
        assertNull(Snowplow.defaultTracker)

        // The collector host, given without a scheme, comes out as an https endpoint.
        config.value = SnowplowFeatureConfig("app", "ns", "/post", "collector.example", isEnabled = true)
        assertEquals("ns", Snowplow.defaultTracker!!.tracker.namespace)
        assertEquals("https://collector.example", Snowplow.defaultServiceProvider!!.networkConfiguration.sourceConfig!!.endpoint)

        val tracking = SnowplowTracking(holder)
        tracking.setGlobalContext(arrayListOf(GlobalContextParameter("iglu:global", mapOf("a" to "b"))))
        tracking.logEvent(SnowplowEvent.ScreenView("Home", "main"))
        val event = Snowplow.defaultTracker!!.tracker.trackedEvents.single()
        assertEquals("Home", event.payload["name"])
        // The entities come in order: the global context set above, then the app context, then the
        // user context.
        assertEquals(
            listOf("iglu:global", "iglu:eu.witt.gruppe/app/jsonschema/1-0-0", "iglu:eu.witt.gruppe/nativeUser/jsonschema/1-0-0"),
            event.entities.map { it.schema },
        )
        assertEquals(mapOf("locale" to "de_DE", "domain" to "shop.example"), event.entities[1].data)
        // The user entity carries the installation id from the stub data store.
        assertEquals(mapOf("id" to installationId.toString()), event.entities[2].data)

        // Disabling removes the default tracker and leaves no service provider behind.
        config.value = SnowplowFeatureConfig(isEnabled = false)
        assertNull(Snowplow.defaultTracker)
        assertEquals(emptyMap<String, Any>(), Snowplow.serviceProviderInstances)
    }

    @Test
    fun theAppsSnowplowServiceSendsAnAppEventOnceEnabledAndConsented() {
        startAppProcess(ApplicationProvider.getApplicationContext<Application>())
        val koin = GlobalContext.get()
        // Here the global context holder comes from the started app's Koin instead of the test's
        // own.
        SnowplowInitializer(
            ApplicationProvider.getApplicationContext(), config, scope, koin.get(),
            AppContext(tenants, MutableStateFlow(BaseUrlFeatureConfiguration(web = "https://www.shop.example"))),
            UserContext(ids),
        ).onPostCreate()
        config.value = SnowplowFeatureConfig("app", "ns", "/post", "collector.example", isEnabled = true)
        val tracking = koin.get<OGTracking>()
        // as the app's SnowplowOGAppKitSdkInitializer passes an enabled feature config on
        tracking.onUpdateConfig(OGTrackingServiceId.Snowplow, SnowplowConfig(true))
        tracking.setConsent(OGTrackingServiceId.Snowplow, true)
        val tracked = Snowplow.defaultTracker!!.tracker.trackedEvents

        // the tab bar's profile entry, as the app tracks its click, reaches the SDK's Snowplow service
        waitUntil { koin.get<TrackingDealer>().trackEvent(ClickEvent("navigation_profile")); tracked.isNotEmpty() }
        val entry = Interaction.AccountBottomNavigationEntry
        assertEquals("iglu:eu.witt.gruppe/nativeUserInteraction/jsonschema/1-0-0", tracked.first().schema)
        // The click navigation_profile arrives with the category and label of the account
        // bottom-navigation interaction.
        assertEquals(listOf(entry.category, entry.label), listOf(tracked.first().payload["category"], tracked.first().payload["label"]))
        // Disabled at the end so the default tracker is removed, as the first test shows it is.
        config.value = SnowplowFeatureConfig(isEnabled = false)
    }
}
