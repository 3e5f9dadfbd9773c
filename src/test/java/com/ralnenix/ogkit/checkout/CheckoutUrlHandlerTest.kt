/*
 * Tests the checkout's URL handling in two steps. First, the handler turns a link matching the
 * checkout rules into a checkout route over https, and returns null for other links or when the
 * checkout is disabled. Second, the navigator sorts each link opened inside the checkout into
 * close, custom tab or web view, depending on the checkout's URL lists and the page it came from.
 */
package com.ralnenix.ogkit.checkout

import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.startAppProcess
import com.ralnenix.ogkit.base.configuration.UrlMatcher
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.checkout.web.CheckoutWebArgs
import com.ralnenix.ogkit.navigation.Navigation
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** Checkout (job B2): checkout links open the checkout over https; the checkout's URL rules pick where a link inside it goes. */
@RunWith(RobolectricTestRunner::class)
class CheckoutUrlHandlerTest {

    @Test
    fun aCheckoutLinkOpensTheCheckoutOverHttpsAndOtherLinksOrADisabledCheckoutAreLeft() {
        // The only URL rule matches any URL containing /checkout, and the flow lets the test
        // change the config after the handler is built.
        val config = MutableStateFlow(CheckoutFeatureConfig(urls = listOf(UrlMatcher("regex:.*/checkout.*"))))
        val handler = CheckoutUrlHandler(config)

        val navigation = handler.handleUrl(emptyMap(), "http://127.0.0.1:8089/checkout/start", "http://127.0.0.1:8089/warenkorb") as Navigation.JetpackNavigation
        // Only the opened URL is switched from http to https; the referrer passed as the third
        // argument reaches the route unchanged.
        assertEquals(CheckoutWebArgs("https://127.0.0.1:8089/checkout/start", "http://127.0.0.1:8089/warenkorb"), navigation.route)
        // /warenkorb matches no rule, so the handler returns null and leaves the link to the other
        // handlers.
        assertNull(handler.handleUrl(emptyMap(), "http://127.0.0.1:8089/warenkorb", null))

        // The same flow gets a new value and no new handler is built, so the handler reads the
        // config on each call.
        config.value = config.value.copy(isEnabled = false)
        assertNull(handler.handleUrl(emptyMap(), "http://127.0.0.1:8089/checkout/start", null))
    }

    @Test
    fun exitAndBaseUrlsCloseForeignHostsGoToACustomTabAndLeavingASuccessPageCloses() {
        startAppProcess(ApplicationProvider.getApplicationContext())
        val base = "http://127.0.0.1:8089/"
        val config = CheckoutFeatureConfig(
            exitUrls = listOf(UrlMatcher("regex:.*/exit.*")),
            successUrls = listOf(UrlMatcher("regex:.*/checkout/success.*")),
            customTabUrls = listOf(UrlMatcher("host:pay.example")),
        )
        // The navigator reads both the checkout lists and the base URL from their flows.
        val navigator = CheckoutNavigator(GlobalContext.get().get(), MutableStateFlow(config), MutableStateFlow(BaseUrlFeatureConfiguration(web = base)))
        fun go(url: String, from: String? = null) = navigator.getNavigation(Uri.parse(url), from?.let(Uri::parse))

        // This URL also matches the custom-tab host rule, yet the exit rule decides.
        assertTrue(go("https://pay.example/exit") is CheckoutNavigation.Close)
        // Opening the base URL closes the checkout, and the expected Close holds the https form of
        // that URL.
        assertEquals(CheckoutNavigation.Close(Uri.parse("https://127.0.0.1:8089/"), null, isBaseUrl = true), go(base))
        assertTrue(go("https://pay.example/card") is CheckoutNavigation.CustomTab)
        // A success page stays in the web view with the success flag set.
        assertEquals(true, (go("${base}checkout/success") as CheckoutNavigation.WebView).isSuccessUrl)
        // Any page reached from a success page closes the checkout, even one that matches no rule.
        assertTrue(go("${base}konto", from = "${base}checkout/success") is CheckoutNavigation.Close)
        // Another checkout page stays in the web view without the success flag.
        assertEquals(false, (go("${base}checkout/address", from = "${base}checkout/start") as CheckoutNavigation.WebView).isSuccessUrl)
    }
}
