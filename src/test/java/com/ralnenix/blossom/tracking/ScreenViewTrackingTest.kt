package com.ralnenix.blossom.tracking

import app.offMain
import app.tap
import com.ralnenix.appkit.base.di.InternalKoinContext
import com.ralnenix.appkit.tracking.services.firebase.FirebaseConfig
import com.ralnenix.appkit.tracking.services.firebase.FirebaseTrackingService
import com.ralnenix.blossom.productdetail.openShop
import com.ralnenix.blossom.productdetail.runUntil
import com.ralnenix.blossom.productdetail.webViewsIn
import com.ralnenix.blossom.web.WebBridgeEventDispatcherImpl
import com.ralnenix.blossom.web.parser.WebBridgeEventParser
import com.ralnenix.ogkit.tracking.api.FirebaseRecorder
import com.ralnenix.ogkit.web.webview.OGKitWebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Tracking (job E3) of the tabs: a native tab's screen tracks its own view; a web tab's page, once
 * loaded, is the screen that the configuration's viewEventMapping (config/base.json) names for its
 * URL. Each screen view reaches the enabled tracking services (Firebase's, with its recorder).
 */
@RunWith(RobolectricTestRunner::class)
class ScreenViewTrackingTest {

    @Test
    fun openingANativeOrAWebTabTracksItsScreen() {
        val shell = openShop()
        val firebase = FirebaseRecorder()
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        try {
            val service = FirebaseTrackingService(InternalKoinContext.koinApplication.koin.get(), flowOf(FirebaseConfig(isEnabled = true)), scope, firebase)
            // the shop page's consent settings, as its bridge hands them on
            val settings = """{"tracking":{"globalOptIn":true,"services":[{"name":"firebase","optIn":true}]}}"""
            val bridge = GlobalContext.get().get<WebBridgeEventDispatcherImpl>()
            offMain { runBlocking { bridge.onNewBridgeEvent(WebBridgeEventParser.parse("http://127.0.0.1:8089/", "settings", settings)!!) } }
            // a screen view that comes before the service is on is not sent
            runUntil(what = "the consented service") { service.isEnabled.value }
            runUntil(what = "the tab bar") { tap(shell.window.decorView, "Sortiment") }
            runUntil(what = "the assortment's screen view") { firebase.events.any { it.name == "CategoryMenu" } }
            // a web tab: its page, once its web view reports it finished, is the screen the mapping names
            runUntil(what = "the tab bar") { tap(shell.window.decorView, "Warenkorb") }
            var cart: OGKitWebView? = null
            runUntil(what = "the cart tab's web view") {
                cart = webViewsIn(shell.window.decorView).firstOrNull { shadowOf(it).lastLoadedUrl?.endsWith("/cart") == true }
                cart != null
            }
            cart!!.webViewClient.onPageFinished(cart!!, shadowOf(cart!!).lastLoadedUrl)
            runUntil(what = "the cart's screen view") { firebase.events.any { it.name == "Basket" } }
        } finally {
            scope.cancel()
        }
    }
}
