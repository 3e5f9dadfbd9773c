package com.ralnenix.ogkit.sharing

import android.content.ComponentName
import android.content.Intent
import android.content.IntentSender
import androidx.test.core.app.ApplicationProvider
import app.nextStarted
import com.ralnenix.blossom.productdetail.openShop
import com.ralnenix.blossom.productdetail.runUntil
import com.ralnenix.blossom.productdetail.tapText
import com.ralnenix.blossom.productdetail.webViewsIn
import com.ralnenix.blossom.web.OGWebBridge
import com.ralnenix.ogkit.tracking.api.GenericTrackingEvent
import com.ralnenix.ogkit.tracking.api.TrackingDealer
import com.ralnenix.ogkit.tracking.api.TrackingEvent
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Sharing (job B11): a shop page's `sharing` bridge event puts a share action in the top bar (the
 * configured sharing type is the toolbar); it opens the system chooser with the page's title and link,
 * and the chooser's answer, the app the user chose, reaches the app's receiver and is tracked.
 */
@RunWith(RobolectricTestRunner::class)
class SharingTest {

    @Test
    fun aSharingEventOfAShopPageSharesFromTheTopBarAndTracksTheChosenApp() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val shop = openShop()
        runUntil(what = "the shop tab's page") { webViewsIn(shop.window.decorView).firstOrNull()?.let { shadowOf(it).lastLoadedUrl } != null }
        val webView = webViewsIn(shop.window.decorView).first()
        val page = shadowOf(webView).lastLoadedUrl
        webView.webViewClient.onPageStarted(webView, page, null)

        webView.viewmodel.javaScriptInterfaces.filterIsInstance<OGWebBridge>().single()
            .update("sharing", """{"title":"Kleid","link":"$page"}""")
        runUntil(what = "the top bar's share action") { tapText("Teilen") }

        val chooser = nextStarted(app, shop)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("Kleid\n$page", send.getStringExtra(Intent.EXTRA_TEXT))

        val tracked = CopyOnWriteArrayList<TrackingEvent>()
        val scope = CoroutineScope(Dispatchers.Unconfined)
        scope.launch { GlobalContext.get().get<TrackingDealer>().events.collect { tracked += it } }
        // the system's chooser answers through the intent sender the app gave it (Android 15's key)
        @Suppress("DEPRECATION")
        val answer = chooser.getParcelableExtra<IntentSender>(Intent.EXTRA_CHOOSER_RESULT_INTENT_SENDER)!!
        answer.sendIntent(app, 0, Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("com.example.mail", "com.example.mail.Compose")), null, null)
        runUntil(what = "the chosen app tracked") { GenericTrackingEvent("sharing", mapOf("packageName" to "com.example.mail")) in tracked }
        scope.cancel()
    }
}
