package com.ralnenix.blossom.web

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.startAppProcess
import com.ralnenix.blossom.productdetail.productdetailpage.ui.modalweb.ModalWebViewModel
import com.ralnenix.blossom.user.api.UserDispatcher
import com.ralnenix.blossom.web.dialog.WebDialogWebViewModel
import com.ralnenix.ogkit.navigation.TabContext
import com.ralnenix.ogkit.web.WebRoute
import com.ralnenix.ogkit.web.ui.WebFragmentViewModel
import com.ralnenix.ogkit.web.webview.OGKitWebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The shop page's JS bridge (jobs B1, C3): a call of OGWebBridge.update, as the page makes it,
 * reaches the app's bridge event dispatcher as an event of the page it came from; on the shop's
 * main web screen a login from the page changes the app's login state; the answer to a page's
 * OGWebBridge.get reaches its callback with the texts as the page gave them.
 */
@RunWith(RobolectricTestRunner::class)
class OGWebBridgeTest {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
    private lateinit var webView: OGKitWebView

    @After
    fun stop() = scope.cancel()

    /**
     * Shows [page] in a web view run by [viewModel] in an activity, as the app shows a page (the
     * bridge hands calls on through the view's queue), and returns the page's bridge.
     */
    private fun showPage(page: String, viewModel: OGKitWebView.WebViewModel): OGWebBridge {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val bridge = viewModel.javaScriptInterfaces.filterIsInstance<OGWebBridge>().single()
        webView = OGKitWebView(activity).apply {
            viewmodel = viewModel
            openConfiguration = OGKitWebView.OpenConfiguration(page, null)
            loadUrl(page)
        }
        activity.setContentView(webView)
        bridge.setWebView(webView)
        return bridge
    }

    @Test
    fun theBasketCountFromThePageIsDispatchedAsTheCartBadgeOfThatPage() {
        startAppProcess(ApplicationProvider.getApplicationContext<Application>())
        val koin = GlobalContext.get()
        val page = "http://127.0.0.1:8089/warenkorb"
        val dispatcher = koin.get<WebBridgeEventDispatcherImpl>()
        val events = mutableListOf<WebBridgeEvent>()
        dispatcher.bridgeEvents.onEach { events += it }.launchIn(scope)
        // the web view model of the modal web sheet, the bridge handler the app registers
        val bridge = showPage(page, koin.get<WebDialogWebViewModel> { parametersOf(page, null, ModalWebViewModel(dispatcher)) })

        bridge.update("basket", "3")
        repeat(40) { if (events.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }

        assertEquals(listOf<WebBridgeEvent>(WebBridgeEvent.Badge.Cart(page, 3)), events)
    }

    @Test
    fun theAnswerToAGetReachesThePagesCallbackWithItsTextsUnchanged() {
        startAppProcess(ApplicationProvider.getApplicationContext<Application>())
        val koin = GlobalContext.get()
        val page = "http://127.0.0.1:8089/warenkorb"
        val bridge = showPage(page, koin.get<WebDialogWebViewModel> { parametersOf(page, null, ModalWebViewModel(koin.get<WebBridgeEventDispatcherImpl>())) })

        // a property the app does not know, named with quotes; the page's callback id holds the name
        bridge._get("size \"M\"", null, "size \"M\"_1")
        var script: String? = null
        repeat(40) { script = shadowOf(webView).lastEvaluatedJavascript; if (script == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }

        val arguments = JSONArray("[" + script!!.removePrefix("OGWebBridge.onGetResult(").removeSuffix(");") + "]")
        assertEquals(listOf("size \"M\"_1", true), listOf(arguments.getString(0), arguments.isNull(1)))
        assertTrue(arguments.getString(2), arguments.getString(2).contains("size \"M\""))
    }

    @Test
    fun aLoginFromTheShopPageChangesTheLoginState() {
        startAppProcess(ApplicationProvider.getApplicationContext<Application>())
        val koin = GlobalContext.get()
        val page = "https://127.0.0.1:8089/"
        val userDispatcher = koin.get<UserDispatcher>()
        // the login state is shared while someone watches it, as the app bar does
        userDispatcher.login.launchIn(scope)
        // the view model WebScreen gets for the shop tab's web route
        val viewModel = koin.get<WebFragmentViewModel> { parametersOf(WebRoute(page), null as TabContext?) }
        assertTrue(viewModel.javaClass.name, viewModel is BlossomWebFragmentViewModel)
        val bridge = showPage(page, viewModel)

        bridge.update("login", "true")
        repeat(100) { if (!userDispatcher.login.value) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }

        assertTrue(userDispatcher.login.value)
    }
}
