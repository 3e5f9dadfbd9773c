package com.ralnenix.ogkit.checkout

import android.content.DialogInterface
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabsIntent
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import app.bindFakeReviewManager
import app.nextStarted
import app.offMain
import app.startAppProcess
import androidx.test.core.app.ApplicationProvider
import com.ralnenix.blossom.productdetail.openShop
import com.ralnenix.blossom.productdetail.runUntil
import com.ralnenix.blossom.productdetail.webViewsIn
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.web.webview.OGKitWebView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Checkout (job B2): a checkout link from the shop opens the checkout on its page; back asks
 * whether to leave (cancel stays, confirm leaves); a payment provider's link opens in a custom tab.
 * A link to the success page marks the checkout successful, and leaving it then (also after a
 * custom tab) completes the checkout, whose completed handlers ask Play for a review (its
 * cool-down starts).
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutFlowTest {

    private fun webView(view: View): OGKitWebView? = webViewsIn(view).firstOrNull()

    private fun link(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    @Test
    fun aPaymentLinkOpensACustomTabAndTheSuccessPageCompletesTheCheckout() {
        startAppProcess(ApplicationProvider.getApplicationContext())
        bindFakeReviewManager(ApplicationProvider.getApplicationContext())
        val shop = openShop()
        val koin = GlobalContext.get()
        val navigator = koin.get<Navigator>()
        navigator.getWebNavigation(url = "http://127.0.0.1:8089/checkout/start", referrer = "http://127.0.0.1:8089/warenkorb")!!
            .let(navigator::navigate)
        val intent = nextStarted(ApplicationProvider.getApplicationContext(), shop)
        assertEquals(CheckoutActivity::class.java.name, intent.component?.className)
        // Android starts only an activity the manifest names
        assertNotNull(ApplicationProvider.getApplicationContext<android.app.Application>().packageManager.resolveActivity(intent, 0))

        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, intent).setup().get()
        runUntil(what = "the checkout page") { webView(checkout.window.decorView)?.url == "https://127.0.0.1:8089/checkout/start" }
        val page = webView(checkout.window.decorView)!!

        // back asks whether to leave; "Abbrechen" stays in the checkout
        fun askToLeave(activity: CheckoutActivity): AlertDialog {
            activity.onBackPressedDispatcher.onBackPressed()
            runUntil(what = "the quit dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
            return ShadowDialog.getLatestDialog() as AlertDialog
        }
        askToLeave(checkout).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        runUntil(what = "the quit dialog closed") { ShadowDialog.getLatestDialog()?.isShowing == false }
        assertFalse(checkout.isFinishing)

        // a payment provider's page (a host of no tenant) opens in a custom tab; the checkout stays
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, link("https://pay.example/card"))
        val tab = nextStarted(ApplicationProvider.getApplicationContext(), checkout)
        assertEquals(Uri.parse("https://pay.example/card"), tab.data)
        assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION))
        assertFalse(checkout.isFinishing || checkout.viewModel.isSuccessful.value)

        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, link("https://127.0.0.1:8089/checkout/success"))
        runUntil(what = "the checkout successful") { checkout.viewModel.isSuccessful.value }
        runUntil(what = "the success page") { webView(checkout.window.decorView)?.url == "https://127.0.0.1:8089/checkout/success" }

        val store = koin.get<DataStore<Preferences>>(named("coolDownAppReviewPermission"))
        val key = longPreferencesKey("coolDownAppReviewPermissionTimestamp")
        val before = offMain { runBlocking { store.data.first()[key] } }
        // a page opened after the success in a custom tab, the checkout's last navigation
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, link("https://pay.example/receipt"))
        assertEquals(Uri.parse("https://pay.example/receipt"), nextStarted(ApplicationProvider.getApplicationContext(), checkout).data)
        // the checkout's close button: after a success it leaves without asking
        checkout.showCancelDialog()
        runUntil(what = "the review asked for") { offMain { runBlocking { store.data.first()[key] } } != before }
        runUntil(what = "the checkout closed") { checkout.isFinishing }

        // a checkout left before its success: "Verlassen" closes it
        val another = Robolectric.buildActivity(CheckoutActivity::class.java, intent).setup().get()
        askToLeave(another).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        runUntil(what = "the checkout left") { another.isFinishing }
    }
}
