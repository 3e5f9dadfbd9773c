package com.ralnenix.blossom.modallogin

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.offMain
import app.tap
import com.ralnenix.blossom.productdetail.openShop
import com.ralnenix.blossom.productdetail.runUntil
import com.ralnenix.blossom.productdetail.shownTexts
import com.ralnenix.blossom.productdetail.tapText
import com.ralnenix.blossom.productdetail.windows
import com.ralnenix.blossom.web.WebBridgeEventDispatcherImpl
import com.ralnenix.blossom.web.parser.WebBridgeEventParser
import com.ralnenix.ogkit.navigation.TabInvalidator
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Modal login (job C2) from the account menu (job C1): logged out, the menu offers the login
 * button, which opens the configured login link (app://login) as a dialog on the shop's login
 * page; the shop's login event closes it and invalidates the tabs, and the menu then shows the
 * customer entry instead of the button.
 */
@RunWith(RobolectricTestRunner::class)
class ModalLoginTest {

    @Test
    fun theLoginButtonOpensTheModalLoginWhichTheShopsLoginClosesShowingTheCustomerEntry() {
        val shell = openShop()
        val koin = GlobalContext.get()
        val bridge = koin.get<WebBridgeEventDispatcherImpl>()
        fun send(login: Boolean) = offMain { runBlocking { bridge.onNewBridgeEvent(WebBridgeEventParser.parse("https://127.0.0.1:8089/", "login", "$login")!!) } }
        fun webUrl(v: View): String? = when (v) {
            is WebView -> shadowOf(v).lastLoadedUrl
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { webUrl(v.getChildAt(it)) }
            else -> null
        }
        fun dialogUrls() = windows().filter { it !== shell.window.decorView }.mapNotNull { webUrl(it) }
        runUntil(what = "the tab bar") { tap(shell.window.decorView, "Mein Konto") }
        runUntil(what = "the login button") { "Anmelden" in shownTexts() && "Hilfe & Kontakt" in shownTexts() }
        check("Kundenkonto" !in shownTexts())

        tapText("Anmelden")
        runUntil(what = "the login dialog") { dialogUrls() == listOf("https://127.0.0.1:8089/") }

        try {
            send(true)
            // the login page opened over the shop tab, which the login reloads
            runUntil(what = "the closed dialog") { dialogUrls().isEmpty() }
            val invalidated = koin.get<TabInvalidator>().invalidateTabEvents.replayCache.map { it.content }
            check(invalidated.containsAll(listOf("shop", "assortment", "wishlist", "cart", "profile"))) { "$invalidated" }
            runUntil(what = "the tab bar") { tap(shell.window.decorView, "Mein Konto") }
            runUntil(what = "the customer entry") { "Kundenkonto" in shownTexts() && "Anmelden" !in shownTexts() }
        } finally {
            send(false)
        }
    }
}
