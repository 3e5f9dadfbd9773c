package com.ralnenix.blossom.salutation

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.offMain
import app.startAppProcess
import app.waitUntil
import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.blossom.loginbutton.LoginButtonImpl
import com.ralnenix.blossom.loginbutton.config.LoginButtonFeatureConfiguration
import com.ralnenix.blossom.loginbutton.model.LoginButtonConfigData
import com.ralnenix.blossom.salutation.config.SalutationFeatureConfiguration
import com.ralnenix.blossom.user.api.UserDispatcher
import com.ralnenix.blossom.web.WebBridgeEventDispatcher
import com.ralnenix.blossom.web.WebBridgeEventDispatcherImpl
import com.ralnenix.blossom.web.parser.WebBridgeEventParser
import com.ralnenix.ogkit.base.configuration.UrlMatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** Login state (job C3): the shop's bridge events reach the salutation and the login button. */
@RunWith(RobolectricTestRunner::class)
class SalutationImplTest {
    private val page = "http://127.0.0.1:8089/account"

    @Test
    fun theBridgesLoginAndUserEventsTurnTheLoginLinkIntoAGreeting() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        startAppProcess(app)
        val koin = GlobalContext.get()
        val l10n = koin.get<OGL10n>()
        val user = koin.get<UserDispatcher>()
        val bridge = koin.get<WebBridgeEventDispatcher>() as WebBridgeEventDispatcherImpl
        fun send(key: String, value: String) = offMain { runBlocking { bridge.onNewBridgeEvent(WebBridgeEventParser.parse(page, key, value)!!) } }
        val everywhere = listOf(UrlMatcher("regex:.*/account"))
        val loginButton = LoginButtonImpl(MutableStateFlow(LoginButtonFeatureConfiguration(navigationTitle = LoginButtonConfigData(everywhere))))
        val salutation = SalutationImpl(MutableStateFlow(SalutationFeatureConfiguration(everywhere)), user, loginButton, l10n)
        // the login state and the user's name are shared while someone watches them, as the screens showing the salutation do
        val watching = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
        user.login.launchIn(watching)
        user.userInfo.launchIn(watching)

        try {
            waitUntil { send("login", "false"); !user.login.value }
            val loggedOut = salutation.createSalutationFor(page)!!
            assertEquals(l10n.resolve("salutation.login", "%{loginLink}" to l10n.resolve("salutation.loginLink")), loggedOut.salutation)
            assertNull(salutation.createSalutationFor("http://127.0.0.1:8089/cart"))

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
