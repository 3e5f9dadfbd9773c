package com.ralnenix.blossom.tracking.snowplow

import androidx.datastore.core.DataStore
import androidx.test.core.app.ApplicationProvider
import com.ralnenix.appkit.tracking.services.snowplow.GlobalContextParameter
import com.ralnenix.appkit.tracking.services.snowplow.SnowplowEvent
import com.ralnenix.blossom.tracking.snowplow.context.AppContext
import com.ralnenix.blossom.tracking.snowplow.context.GlobalContextHolder
import com.ralnenix.blossom.tracking.snowplow.context.UserContext
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.tenant.Tenant
import com.ralnenix.ogkit.base.tenant.TenantRepository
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
import org.robolectric.RobolectricTestRunner

/** Snowplow (job E3): the feature config sets up the default tracker; events carry the global, app and user contexts. */
@RunWith(RobolectricTestRunner::class)
class SnowplowInitializerTest {
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private val installationId = UUID.randomUUID()
    private val tenants = object : TenantRepository {
        override val tenantFlow: StateFlow<Tenant> =
            MutableStateFlow(Tenant("de", "Deutschland", arrayListOf(Locale.GERMANY), arrayListOf(), true))
        override fun setTenantId(tenantId: String?) = Unit
    }
    private val ids = object : DataStore<UUID> {
        override val data = flowOf(installationId)
        override suspend fun updateData(transform: suspend (t: UUID) -> UUID) = transform(installationId)
    }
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
        assertNull(Snowplow.defaultTracker)

        config.value = SnowplowFeatureConfig("app", "ns", "/post", "collector.example", isEnabled = true)
        assertEquals("ns", Snowplow.defaultTracker!!.tracker.namespace)
        assertEquals("https://collector.example", Snowplow.defaultServiceProvider!!.networkConfiguration.sourceConfig!!.endpoint)

        val tracking = SnowplowTracking(holder)
        tracking.setGlobalContext(arrayListOf(GlobalContextParameter("iglu:global", mapOf("a" to "b"))))
        tracking.logEvent(SnowplowEvent.ScreenView("Home", "main"))
        val event = Snowplow.defaultTracker!!.tracker.trackedEvents.single()
        assertEquals("Home", event.payload["name"])
        assertEquals(
            listOf("iglu:global", "iglu:eu.witt.gruppe/app/jsonschema/1-0-0", "iglu:eu.witt.gruppe/nativeUser/jsonschema/1-0-0"),
            event.entities.map { it.schema },
        )
        assertEquals(mapOf("locale" to "de_DE", "domain" to "shop.example"), event.entities[1].data)
        assertEquals(mapOf("id" to installationId.toString()), event.entities[2].data)

        config.value = SnowplowFeatureConfig(isEnabled = false)
        assertNull(Snowplow.defaultTracker)
        assertEquals(emptyMap<String, Any>(), Snowplow.serviceProviderInstances)
    }
}
