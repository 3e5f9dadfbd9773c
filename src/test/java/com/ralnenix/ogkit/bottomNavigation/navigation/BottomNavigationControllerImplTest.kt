/*
 * Builds a BottomNavigationControllerImpl with a fixed base URL and one routing rule that sends
 * cart URLs to the cart tab; the app's Koin objects supply the rest. The test checks which tab
 * each link opens and how back moves through the tab back stack. The scope handed to the
 * controller is cancelled after each test.
 */
package com.ralnenix.ogkit.bottomNavigation.navigation

import app.startAppProcess
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.ralnenix.blossom.modallogin.LoginFeatureConfig
import com.ralnenix.blossom.ogkitcompat.customer.BlossomCustomerRepository
import com.ralnenix.blossom.ogkitcompat.customer.VoucherBadgeCounterDataSource
import com.ralnenix.blossom.ogkitcompat.navigation.BlossomBottomNavigationMenuProvider
import com.ralnenix.blossom.ogkitcompat.navigation.BlossomTabInfoProvider
import com.ralnenix.ogkit.base.configuration.UrlMatcher
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.bottomNavigation.BottomNavigationFeatureConfig
import com.ralnenix.ogkit.bottomNavigation.UrlGroup
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.TabInvalidator
import com.ralnenix.ogkit.web.WebRoute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The tab shell (job A5): which tab a link opens in, and where back goes. */
@RunWith(RobolectricTestRunner::class)
class BottomNavigationControllerImplTest {
    /**
     * Unconfined starts collectors at once on the calling thread, so the controller's state can be
     * read right after each call without waiting.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)

    @After
    fun stop() = scope.cancel()

    private fun controller(): BottomNavigationController {
        val app = ApplicationProvider.getApplicationContext<Application>()
        startAppProcess(app)
        val koin = GlobalContext.get()
        // The menu provider gets a customer repository built from two empty lists and a default
        // LoginFeatureConfig.
        val menu = BlossomBottomNavigationMenuProvider(
            BlossomCustomerRepository(emptyList(), emptyList()),
            VoucherBadgeCounterDataSource(koin.get()),
            koin.get(),
            MutableStateFlow(LoginFeatureConfig()),
            koin.get(),
        )
        val routing = BottomNavigationFeatureConfig(
            tabRouting = listOf(UrlGroup(listOf(UrlMatcher("regex:.*/cart.*")), listOf("cart"))),
        )
        // The base URL is fixed to the host of the test links, so an unrouted link falls under the
        // shop's base.
        return BottomNavigationControllerImpl(
            koin.get(), BlossomTabInfoProvider(), menu,
            MutableStateFlow(BaseUrlFeatureConfiguration(web = "http://127.0.0.1:8089/")),
            MutableStateFlow(routing), koin.get<TabInvalidator>(), scope,
        )
    }

    /**
     * Wraps a URL as a JetpackNavigation to its WebRoute, the form openTab receives here.
     */
    private fun web(url: String) = Navigation.JetpackNavigation(url = url, route = WebRoute(url))

    @Test
    fun aRoutedLinkOpensItsTabAndBackReturnsToTheFirstTab() {
        val controller = controller()
        // Before any link is opened, the current tab is shop.
        assertEquals("shop", controller.currentTabId.value)

        controller.openTab(web("http://127.0.0.1:8089/cart"), false)
        assertEquals("cart", controller.currentTabId.value)
        // The back stack lists the newest tab first: cart, then shop.
        assertEquals(listOf("cart", "shop"), controller.tabIdBackStack)

        // a link that no group routes belongs to the shop tab, which the cart tab is not
        controller.openTab(web("http://127.0.0.1:8089/some/page"), false)
        assertEquals("shop", controller.currentTabId.value)

        // Back leaves shop for cart, the tab that was current before it.
        controller.onBackPressed()
        assertEquals("cart", controller.currentTabId.value)
    }
}
