package com.ralnenix.ogkit.navigation

import android.app.Application
import android.content.Intent
import androidx.browser.customtabs.CustomTabsIntent
import androidx.test.core.app.ApplicationProvider
import app.nextStarted
import com.ralnenix.blossom.productdetail.openShop
import com.ralnenix.blossom.productdetail.runUntil
import com.ralnenix.ogkit.web.WebRoute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * URL routing (job A6): links given to the app's navigator while the tab shell shows are routed by
 * the app's URL handlers and handed on by MainActivity: the rating link (an app-scheme detour) to the
 * Play Store, a phone number to the dialer, a text message to the messaging app, a page of another
 * host to a custom tab, or the no-app message where no app opens it; a shop page stays in the app as a web route.
 */
@RunWith(RobolectricTestRunner::class)
class UrlRoutingTest {

    @Test
    fun linksAreHandedOnToTheAppsThatOpenThemAndShopPagesStay() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val shop = openShop()
        val navigator = GlobalContext.get().get<Navigator>()
        fun started(url: String): Intent {
            navigator.navigate(url)
            return nextStarted(app, shop)
        }

        assertEquals("https://play.google.com/store/apps/details?id=${app.packageName}", started("app://openRating").dataString)
        started("tel:0800123").let { assertEquals(listOf(Intent.ACTION_DIAL, "tel:0800123"), listOf(it.action, it.dataString)) }
        started("sms://0800123").let { assertEquals(listOf(Intent.ACTION_SENDTO, "sms://0800123"), listOf(it.action, it.dataString)) }
        started("sms:0800123").let { assertEquals(listOf(Intent.ACTION_SENDTO, "sms:0800123"), listOf(it.action, it.dataString)) }
        started("https://example.org/page").let { tab ->
            assertEquals("https://example.org/page", tab.dataString)
            assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION))
        }
        // no app can open the page
        shadowOf(app).checkActivities(true)
        navigator.navigate("https://example.org/other")
        runUntil(what = "the no-app message") { ShadowToast.getTextOfLatestToast() == "Keine App gefunden, die diesen Link öffnen kann." }
        shadowOf(app).checkActivities(false)

        val page = navigator.getWebNavigation("http://127.0.0.1:8089/damen/kleider", null) as Navigation.JetpackNavigation
        assertTrue(page.route.toString(), page.route is WebRoute)
    }
}
