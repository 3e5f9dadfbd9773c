package com.ralnenix.ogkit.tenantselection

import app.offMain
import com.ralnenix.blossom.productdetail.openShop
import com.ralnenix.blossom.productdetail.runUntil
import com.ralnenix.blossom.productdetail.shownTexts
import com.ralnenix.blossom.productdetail.tapText
import com.ralnenix.ogkit.base.configuration.ConfigurationRepository
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.getConfigFlow
import com.ralnenix.ogkit.base.tenant.TenantRepository
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.navigation.navigate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * Country selection (job A4) in the running shell: the country list shows the tenants of the
 * assets (config/de.json, at.json) and choosing one moves the shell onto its base URL.
 */
@RunWith(RobolectricTestRunner::class)
class TenantSelectionTest {

    @Test
    fun theCountryListShowsTheAssetsTenantsAndAChoiceChangesTheBaseUrl() {
        openShop()
        val koin = GlobalContext.get()
        val navigator = koin.get<Navigator>()
        val tenants = koin.get<TenantRepository>()
        val baseUrl = koin.get<ConfigurationRepository>().getConfigFlow<BaseUrlFeatureConfiguration>()
        fun web() = offMain { runBlocking { withTimeout(5_000) { baseUrl.first().web } } }

        try {
            navigator.navigate("app://tenantSelectionScreen")
            runUntil(what = "the country list") { shownTexts().containsAll(listOf("Deutschland", "Österreich")) }
            tapText("Österreich")
            runUntil(what = "the Austrian shop") { web() == "https://127.0.0.1:8089/at/" }
        } finally {
            tenants.setTenantId("de")
            runUntil(what = "the German shop") { web() == "https://127.0.0.1:8089/" }
        }
    }
}
