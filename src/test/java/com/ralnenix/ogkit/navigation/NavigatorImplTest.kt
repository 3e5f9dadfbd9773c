package com.ralnenix.ogkit.navigation

import androidx.test.core.app.ApplicationProvider
import com.ralnenix.blossom.base.HandleTelUrlScheme
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.bottomNavigation.BottomNavigationFeatureConfig
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationController
import com.ralnenix.ogkit.bottomNavigation.navigation.TabInfoProvider
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** URL routing (job A6): the navigator asks the URL handlers in the order of their priority. */
@RunWith(RobolectricTestRunner::class)
class NavigatorImplTest {
    // the catch-all custom-tab handler comes first in the list, as getAll may hand it over
    private val navigator = NavigatorImpl(
        MutableStateFlow(BaseUrlFeatureConfiguration()),
        // the tab controller is not asked when a URL is routed
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BottomNavigationController::class.java)) { _, _, _ -> null }
            as BottomNavigationController,
        TabInfoProvider(),
        MutableStateFlow(BottomNavigationFeatureConfig()),
        listOf(
            DefaultCustomTabUrlHandler(),
            HandleTelUrlScheme(ApplicationProvider.getApplicationContext()),
            InternalAppSchemeUrlHandler(),
        ),
    )

    @Test
    fun theLowestPriorityValueAnswersFirstAndTheCustomTabTakesTheRest() {
        assertTrue(navigator.getWebNavigation("tel:0800123", null) is ActionNavigation)
        assertEquals(VoidNavigation, navigator.getWebNavigation("app://nothing", null))

        val web = navigator.getWebNavigation("https://example.org/page", null) as ExternalNavigation
        assertTrue(web.openInCustomTab)
        assertEquals("https://example.org/page", web.uri.toString())
    }
}
