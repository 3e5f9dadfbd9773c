package com.ralnenix.blossom.promobanner

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.startAppProcess
import app.waitUntil
import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.blossom.ui.bettertoast.BetterToastController
import com.ralnenix.blossom.ui.bettertoast.State
import com.ralnenix.blossom.ui.bettertoast.Status
import com.ralnenix.blossom.web.ShopEvent
import com.ralnenix.blossom.web.ShopEventDispatcherImpl
import com.ralnenix.blossom.web.WebBridgeEventDispatcherImpl
import com.ralnenix.blossom.web.parser.WebBridgeEventParser
import com.ralnenix.ogkit.base.util.LabelSource
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The promo-code toast (job D9): the page's promoCode bridge event shows the valid or the invalid
 * code's message, and so does a finished page after one whose URL holds the configured substring.
 */
@RunWith(RobolectricTestRunner::class)
class HandlePromoBridgeEventsTest {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @After
    fun stop() = scope.cancel()

    @Test
    fun promoCodesFromTheBridgeAndFromAPromoPageShowTheirMessages() {
        startAppProcess(ApplicationProvider.getApplicationContext<Application>())
        val koin = GlobalContext.get()
        val bridge = koin.get<WebBridgeEventDispatcherImpl>()
        val pages = koin.get<ShopEventDispatcherImpl>()
        val l10n = koin.get<OGL10n>()
        // The app's own bridge handler, started at the start, works from the shipped configuration.
        // The shipped one names no promo page, so the page-load handler here gets a copy naming one.
        val config = MutableStateFlow(PromoBannerFeatureConfiguration(promoUrlSubstring = "/gutschein", isEnabled = true))
        HandlePromoPageLoadEvents(koin.get(), config, pages, scope).onPostCreate()
        val shown = mutableListOf<Pair<Status, String>>()
        koin.get<BetterToastController>().state
            .onEach { (it as? State.Toast)?.let { toast -> synchronized(shown) { shown += toast.status to (toast.message as LabelSource.String).value } } }
            .launchIn(scope)
        fun shownLast() = synchronized(shown) { shown.lastOrNull() }
        val valid = Status.SUCCESS to l10n.resolve("shakeADeal.inAppMessage.validCode")
        val invalid = Status.ERROR to l10n.resolve("shakeADeal.inAppMessage.invalidCode")

        // The handlers subscribe asynchronously (the toast handler on the main looper), and an event
        // sent before that reaches nobody: sent again, one at a time, until its toast shows. Sent off
        // the main thread, which collectors on the main dispatcher need free.
        var sending: Job? = null
        val validCode = WebBridgeEventParser.parse("http://127.0.0.1:8089/warenkorb", "promoCode", "1")!!
        waitUntil(30_000) { if (sending?.isActive != true) sending = scope.launch { bridge.onNewBridgeEvent(validCode) }; shownLast() == valid }
        // The handler shows one toast per five seconds (on the main looper's clock): an event still on
        // its way is taken within them, then they pass. A toast waits for the one before (six seconds).
        waitUntil { sending?.isActive != true }
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        scope.launch { bridge.onNewBridgeEvent(WebBridgeEventParser.parse("http://127.0.0.1:8089/warenkorb", "promoCode", "0")!!) }
        waitUntil(30_000) { shownLast() == invalid }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        scope.launch {
            pages.onNewShopEvent(ShopEvent.Started("http://127.0.0.1:8089/gutschein/sommer"))
            pages.onNewShopEvent(ShopEvent.Finished("http://127.0.0.1:8089/warenkorb"))
        }
        waitUntil(30_000) { shownLast() == valid }
    }
}
