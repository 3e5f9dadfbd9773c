/*
 * Builds a ConfigurationRepository from the app's asset contributors plus one Firebase
 * contributor, and checks the merged configuration once remote values reach it. Remote values come
 * from defaults set on the shared FirebaseRemoteConfig instance; the test first waits until the
 * instance reports them. It then waits on the config flows with a timeout. It finally cancels the
 * repository's scope and clears the defaults, so later tests in the process see none.
 */
package com.ralnenix.blossom.firebaseconfig

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.offMain
import app.startAppProcess
import app.waitUntil
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ralnenix.ogkit.base.configuration.ConfigurationContributor
import com.ralnenix.ogkit.base.configuration.ConfigurationRepository
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.getConfigFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * Remote overrides (job E1): Firebase Remote Config values (here its offline defaults) override the
 * tenant's asset file; keys for another tenant are left out.
 */
@RunWith(RobolectricTestRunner::class)
class FirebaseConfigurationContributorTest {

    @Test
    fun remoteValuesOverrideTheTenantFileAndKeysOfAnotherTenantAreLeftOut() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        startAppProcess(app)
        val koin = GlobalContext.get()
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // One key without a prefix and two with a double-underscore prefix; the asserts below
        // expect the salutation key applied and the inbox key left out.
        remoteConfig.setDefaultsAsync(
            mapOf(
                "baseUrl_custom" to """{"web":"https://remote.example/"}""",
                "__de__salutation_isEnabled" to "false",
                "__at__inbox_isEnabled" to "false",
            ),
        )
        // setDefaultsAsync completes later, so this polls until the values are visible.
        waitUntil { remoteConfig.all.containsKey("baseUrl_custom") }
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        try {
            // Built here instead of taken from Koin, so the repository holds exactly one Firebase
            // contributor.
            val remote = FirebaseConfigurationContributor(
                FirebaseRemoteConfigRepository(performance = koin.get(), firebaseRemoteConfigSettings = koin.get()),
                koin.get(),
            )
            // Drops Koin's own Firebase contributor so it does not also feed the repository.
            val assets = koin.getAll<ConfigurationContributor>().filter { it !is FirebaseConfigurationContributor }
            val repository = ConfigurationRepository(assets + remote, emptyList(), scope, koin.get())

            // Waits up to five seconds for the base url flow to carry the remote web value, then
            // reads the merged features in that state.
            val (baseUrl, features) = offMain {
                runBlocking {
                    withTimeout(5_000) {
                        val base = repository.getConfigFlow<BaseUrlFeatureConfiguration>().first { it.web == "https://remote.example/" }
                        base to repository.configuration.first()
                    }
                }
            }

            assertEquals("http://127.0.0.1:8089/", baseUrl.api) // the tenant's value the override leaves
            assertEquals(JsonPrimitive(false), features["salutation"]?.get("isEnabled"))
            // The inbox key names another tenant, so it never reaches the merged inbox feature.
            assertNull(features["inbox"]?.get("isEnabled"))
        } finally {
            scope.cancel()
            // Clears the defaults of the shared instance so they do not leak into other tests.
            remoteConfig.setDefaultsAsync(emptyMap<String, Any>())
        }
    }
}
