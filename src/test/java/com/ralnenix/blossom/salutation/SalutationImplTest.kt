package com.ralnenix.blossom.salutation

import androidx.compose.ui.semantics.SemanticsActions
import app.offMain
import app.waitUntil
import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.blossom.productdetail.openShop
import com.ralnenix.blossom.productdetail.runUntil
import com.ralnenix.blossom.productdetail.shownNode
import com.ralnenix.blossom.productdetail.shownTexts
import com.ralnenix.blossom.productdetail.webViewsIn
import com.ralnenix.blossom.user.api.UserDispatcher
import com.ralnenix.blossom.web.WebBridgeEventDispatcher
import com.ralnenix.blossom.web.WebBridgeEventDispatcherImpl
import com.ralnenix.blossom.web.parser.WebBridgeEventParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Login state (job C3): the shop's bridge events reach the salutation and the login button, which
 * greet on the shop's start page as the shipped configuration names it, in the page's top bar.
 */
@RunWith(RobolectricTestRunner::class)
class SalutationImplTest {
    private val page = "http://127.0.0.1:8089/"

    @Test
    fun theBridgesLoginAndUserEventsTurnTheLoginLinkIntoAGreeting() {
        val shop = openShop()
        val koin = GlobalContext.get()
        val l10n = koin.get<OGL10n>()
        val user = koin.get<UserDispatcher>()
        val bridge = koin.get<WebBridgeEventDispatcher>() as WebBridgeEventDispatcherImpl
        fun send(key: String, value: String) = offMain { runBlocking { bridge.onNewBridgeEvent(WebBridgeEventParser.parse(page, key, value)!!) } }
        val salutation = koin.get<Salutation>()
        // the login state and the user's name are shared while someone watches them, as the screens showing the salutation do
        val watching = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
        user.login.launchIn(watching)
        user.userInfo.launchIn(watching)

        try {
            waitUntil { send("login", "false"); !user.login.value }
            // the shipped configuration reaches its flow shortly after the start; the start page then offers the login link
            waitUntil { salutation.createSalutationFor(page)?.linkRange != null }
            val loggedOut = salutation.createSalutationFor(page)!!
            assertEquals(l10n.resolve("salutation.login", "%{loginLink}" to l10n.resolve("salutation.loginLink")), loggedOut.salutation)
            assertNull(salutation.createSalutationFor("http://127.0.0.1:8089/cart"))

            // the shop's start page greets in its top bar, and the greeting's link opens the login
            runUntil(what = "the shop's web view") { webViewsIn(shop.window.decorView).isNotEmpty() }
            val web = webViewsIn(shop.window.decorView).first()
            web.webViewClient.onPageStarted(web, shadowOf(web).lastLoadedUrl, null)
            runUntil(what = "the greeting") { loggedOut.salutation in shownTexts() }
            shownNode(loggedOut.salutation!!)!!.second.children.first().config[SemanticsActions.OnClick].action!!()
            runUntil(what = "the login") { "Anmelden" in shownTexts() }

            waitUntil {
                send("userInfo", """{"firstName":"Anna","lastName":"Berg"}""")
                send("login", "true")
                user.login.value && user.userInfo.value?.firstName == "Anna"
            }
            assertEquals(
                l10n.resolve("salutation.loggedIn", "%{firstname}" to "Anna", "%{lastname}" to "Berg"),
                salutation.createSalutationFor(page)!!.salutation,
            )
        } finally {
            waitUntil { send("login", "false"); !user.login.value }
            watching.cancel()
        }
    }
}
