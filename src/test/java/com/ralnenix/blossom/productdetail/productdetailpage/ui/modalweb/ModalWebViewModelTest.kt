/*
 * Covers ModalWebViewModel from two sides. The first test drives the running app: it opens a
 * product page, taps the size advisor, and waits until a web view in some window has loaded a URL
 * ending in /groessenberater. The second test builds the view model over the app's bridge
 * dispatcher and collects its result and close effects into one list. It then sends title,
 * product-selection and reminder-signup events, checking the title and the order of the effects
 * after each one.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.modalweb

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.startAppProcess
import com.ralnenix.blossom.productdetail.openShop
import com.ralnenix.blossom.productdetail.runUntil
import com.ralnenix.blossom.productdetail.tapText
import com.ralnenix.blossom.productdetail.webViewsIn
import com.ralnenix.blossom.productdetail.windows
import com.ralnenix.blossom.web.WebBridgeEvent
import com.ralnenix.blossom.web.WebBridgeEventDispatcherImpl
import com.ralnenix.ogkit.base.util.LabelSource
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.navigation.navigate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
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
 * The modal web sheet (job B6): a product page's size advisor opens its page in the sheet; the page's
 * title becomes the sheet's title, a selected product is handed back before the sheet closes, and a
 * reminder sign-up only closes it.
 */
@RunWith(RobolectricTestRunner::class)
class ModalWebViewModelTest {
    /**
     * Unconfined runs the collectors at once on the emitting thread, and SupervisorJob keeps one
     * failing collector from cancelling the other; stop cancels both after each test.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
    /**
     * Page URL that every bridge event in the second test carries.
     */
    private val page = "http://127.0.0.1:8089/p/1/groessen"

    @After
    fun stop() = scope.cancel()

    private fun WebBridgeEventDispatcherImpl.send(event: WebBridgeEvent) {
        // The event is handled on Dispatchers.Default while this thread keeps idling the paused
        // main looper below.
        val job = CoroutineScope(Dispatchers.Default).launch { onNewBridgeEvent(event) }
        // Up to 40 rounds of 25 ms, so about one second, are spent waiting for the handling to
        // finish.
        repeat(40) { if (!job.isCompleted) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) } }
        // A last idle runs whatever was posted after the job finished, or after the rounds ran out
        // without it finishing.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theSizeAdvisorOfAProductPageOpensItsPageInTheSheet() {
        openShop()
        GlobalContext.get().get<Navigator>().navigate("http://127.0.0.1:8089/p/buegel-bh-amelie-1001")
        // tapText returns false until the advisor is shown and clickable, so the tap itself is
        // retried until it succeeds.
        runUntil(what = "the product page's size advisor") { tapText("Größenberater") }
        runUntil(what = "the size advisor's page in the sheet") {
            // Every window is searched, since windows() includes dialogs and sheets; shadowOf
            // gives the URL the WebView last loaded.
            windows().flatMap { webViewsIn(it) }.any { shadowOf(it).lastLoadedUrl?.endsWith("/groessenberater") == true }
        }
    }

    @Test
    fun titleSelectionAndSignUpFromThePageDriveTheSheet() {
        startAppProcess(ApplicationProvider.getApplicationContext<Application>())
        val dispatcher = GlobalContext.get().get<WebBridgeEventDispatcherImpl>()
        val viewModel = ModalWebViewModel(dispatcher)
        val happened = mutableListOf<Any>()
        viewModel.resultEffect.onEach { happened += it }.launchIn(scope)
        viewModel.closeDialogEffect.onEach { happened += "close" }.launchIn(scope)
        shadowOf(Looper.getMainLooper()).idle()

        dispatcher.send(WebBridgeEvent.Title(page, "Größentabelle"))
        // A title event becomes the view model's title as a LabelSource.String.
        assertEquals(LabelSource.String("Größentabelle"), viewModel.title.value)

        dispatcher.send(WebBridgeEvent.PDPSelectProduct(page, "4711"))
        // A selection emits its result first and then closes the sheet, in that order.
        assertEquals(listOf(ModalWebResult.SelectProduct("4711"), "close"), happened)

        dispatcher.send(WebBridgeEvent.PDPReminderSignup(page))
        // A reminder signup adds only a close and no result.
        assertEquals(listOf(ModalWebResult.SelectProduct("4711"), "close", "close"), happened)
    }
}
