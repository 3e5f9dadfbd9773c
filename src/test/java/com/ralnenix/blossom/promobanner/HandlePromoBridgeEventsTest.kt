package com.ralnenix.blossom.promobanner

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.startAppProcess
import app.waitUntil
import com.ralnenix.blossom.ui.bettertoast.BetterToastController
import com.ralnenix.blossom.ui.bettertoast.State
import com.ralnenix.blossom.ui.bettertoast.Status
import com.ralnenix.blossom.web.WebBridgeEventDispatcherImpl
import com.ralnenix.blossom.web.parser.WebBridgeEventParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The promo-code toast (job D9): a valid promo code from the page shows a success toast. */
@RunWith(RobolectricTestRunner::class)
class HandlePromoBridgeEventsTest {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @After
    fun stop() = scope.cancel()

    @Test
    fun aValidPromoCodeFromThePageShowsASuccessToast() {
        startAppProcess(ApplicationProvider.getApplicationContext<Application>())
        val koin = GlobalContext.get()
        val dispatcher = koin.get<WebBridgeEventDispatcherImpl>()
        val toasts = koin.get<BetterToastController>()
        val config = MutableStateFlow(PromoBannerFeatureConfiguration(webBridgeTrigger = true, isEnabled = true))
        HandlePromoBridgeEvents(koin.get(), config, dispatcher, scope).onPostCreate()

        val event = WebBridgeEventParser.parse("http://127.0.0.1:8089/warenkorb", "promoCode", "1")!!
        // The handlers subscribe asynchronously (the toast handler on the main looper), and an event
        // sent before that reaches nobody: sent again until the toast shows (the handler shows one
        // toast per five seconds). Sent off the main thread, which collectors on the main dispatcher need free.
        waitUntil(30_000) { scope.launch { dispatcher.onNewBridgeEvent(event) }; toasts.state.value is State.Toast }

        val toast = toasts.state.value as State.Toast
        assertEquals(Status.SUCCESS, toast.status)
    }
}
