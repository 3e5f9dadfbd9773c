/*
 * Switches the tenant through TenantRepository and waits for the configured base URLs to follow.
 * It then checks that TenantChangeUrlHandler returns null for a URL under the current tenant's
 * base and for an unknown host. The finally block switches back to "de" so the app's shared state
 * ends as it began.
 */
package com.ralnenix.ogkit.base.tenant

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.offMain
import app.startAppProcess
import com.ralnenix.ogkit.base.configuration.ConfigurationRepository
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.getConfigFlow
import com.ralnenix.ogkit.navigation.TenantChangeUrlHandler
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** Country change (job A4): the chosen tenant's asset file gives the base URLs. */
@RunWith(RobolectricTestRunner::class)
class TenantRepositoryTest {

    @Test
    fun aChosenTenantSwitchesTheBaseUrlsAndAHostOfTheCurrentShopIsNoTenantChange() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        startAppProcess(app)
        val koin = GlobalContext.get()
        val tenants = koin.get<TenantRepository>()
        val baseUrl = koin.get<ConfigurationRepository>().getConfigFlow<BaseUrlFeatureConfiguration>()
        // Sets the tenant id, then waits up to five seconds for the first configuration whose web
        // field equals the expected URL and returns it; emissions still holding the old tenant's
        // URLs are skipped.
        fun switchTo(id: String, web: String) = offMain {
            tenants.setTenantId(id)
            runBlocking { withTimeout(5_000) { baseUrl.first { it.web == web } } }
        }

        try {
            val at = switchTo("at", "https://127.0.0.1:8089/at/")
            // The "at" tenant's api URL is http while its web URL is https, both under /at/.
            assertEquals("http://127.0.0.1:8089/at/", at.api)
            assertEquals("at", tenants.tenant.identifier)

            val handler = TenantChangeUrlHandler(koin.get())
            // A page on the current tenant's host is no tenant change, so the handler gives null.
            assertNull(handler.handleUrl(emptyMap(), "http://127.0.0.1:8089/at/sale", null))
            // An unknown host matches no tenant and also gives null.
            assertNull(handler.handleUrl(emptyMap(), "https://unknown.example/", null))
        } finally {
            switchTo("de", "https://127.0.0.1:8089/")
        }
    }
}
