package com.ralnenix.blossom.ogkitcompat

import android.app.Application
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.test.core.app.ApplicationProvider
import app.offMain
import app.startAppProcess
import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.blossom.productdetail.runUntil
import com.ralnenix.blossom.productdetail.shownTexts
import com.ralnenix.blossom.productdetail.webViewsIn
import com.ralnenix.blossom.web.BlossomWebFragmentViewModel
import com.ralnenix.ogkit.base.configuration.ConfigurationRepository
import com.ralnenix.ogkit.base.configuration.getConfigFlow
import com.ralnenix.ogkit.bottomNavigation.BottomNavigationFeatureConfig
import com.ralnenix.ogkit.web.webview.OGKitWebView
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The main shell's first tab (jobs A5, B1): after the app's start, MainActivity's shop tab shows
 * the shop's web screen, whose web view loads the first tab's start URL (upgraded to https) and is
 * run by the shop's own view model; the screen's top bar shows the shop's search field.
 */
@RunWith(RobolectricTestRunner::class)
class ShopTabTest {

    @Test
    fun theShopTabShowsTheWebViewLoadingTheFirstTabsUrlUnderTheSearchBar() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        startAppProcess(app)
        val tabs = offMain {
            runBlocking { GlobalContext.get().get<ConfigurationRepository>().getConfigFlow<BottomNavigationFeatureConfig>().first().tabs }
        }
        val expected = Uri.parse(tabs.first().url).buildUpon().scheme("https").build().toString()

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var webView: OGKitWebView? = null
        val end = System.currentTimeMillis() + 20_000
        while (webView?.let { shadowOf(it).lastLoadedUrl } == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Robolectric draws no frames: Compose's pending layout is run as its test rule does
            roots(activity.window.decorView).forEach { it.measureAndLayoutForTest() }
            Thread.sleep(50)
            webView = webViewsIn(activity.window.decorView).firstOrNull()
        }

        assertTrue("no web view in the shop tab", webView != null)
        assertEquals(expected, shadowOf(webView!!).lastLoadedUrl)
        assertTrue(webView.viewmodel.javaClass.name, webView.viewmodel is BlossomWebFragmentViewModel)

        // once the web view reports the shop's start page as started, as a WebView does, the
        // screen's top bar shows the shop's search field
        webView.webViewClient.onPageStarted(webView, expected, null)
        val hint = GlobalContext.get().get<OGL10n>().resolve("search.hint")
        runUntil(what = "the top bar's search field") { hint in shownTexts() }
    }

    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }
}
