/*
 * Starts the app process and reads two features from the shared ConfigurationRepository. The base
 * URL is expected from the tenant file and the tab list from config/base.json, so both files must
 * feed one configuration.
 */
package com.ralnenix.ogkit.base.tenant

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.offMain
import app.startAppProcess
import com.ralnenix.ogkit.base.configuration.ConfigurationRepository
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.getConfigFlow
import com.ralnenix.ogkit.bottomNavigation.BottomNavigationFeatureConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** Configuration (job E1): the app's configuration holds config/base.json and the tenant's file together. */
@RunWith(RobolectricTestRunner::class)
class BaseTenantsFileConfigurationContributorTest {

    @Test
    fun theBaseFileAndTheTenantFileMerge() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        startAppProcess(app)
        val repository = GlobalContext.get().get<ConfigurationRepository>()

        // runBlocking waits for both first values inside offMain; withTimeout(5_000) turns a flow
        // that never emits into a failure after five seconds instead of a hang.
        val (baseUrl, tabs) = offMain {
            runBlocking {
                withTimeout(5_000) {
                    repository.getConfigFlow<BaseUrlFeatureConfiguration>().first() to
                        repository.getConfigFlow<BottomNavigationFeatureConfig>().first().tabs
                }
            }
        }

        assertEquals("https://127.0.0.1:8089/", baseUrl.web) // de.json
        // The tab list is compared in order, so the base file's tab order is part of what is
        // checked.
        assertEquals(listOf("shop", "assortment", "wishlist", "cart", "profile"), tabs.map { it.identifier }) // base.json
    }
}
