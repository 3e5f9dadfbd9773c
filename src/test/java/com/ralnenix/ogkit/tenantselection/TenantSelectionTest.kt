/*
 * Runs country selection end to end in the shop shell. It opens the tenant list through the
 * navigator, taps Austria and waits for the base URL flow to switch. It then resets to Germany
 * through TenantRepository directly. A second part opens a link whose host belongs to the other
 * country. First it cancels the dialog that appears, and the tenant must stay "de". Then it
 * confirms, and both the base URL must switch and the link must appear among the navigation
 * events. The finally block cancels the collecting scope and restores the German tenant, whether
 * the steps pass or fail.
 */
package com.ralnenix.ogkit.tenantselection

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.offMain
import com.ralnenix.blossom.productdetail.openShop
import com.ralnenix.blossom.productdetail.runUntil
import com.ralnenix.blossom.productdetail.shownTexts
import com.ralnenix.blossom.productdetail.tapText
import com.ralnenix.ogkit.base.configuration.ConfigurationRepository
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.getConfigFlow
import com.ralnenix.ogkit.base.tenant.TenantRepository
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.navigation.navigate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * Country selection (job A4) in the running shell: the country list shows the tenants of the
 * assets (config/de.json, at.json) and choosing one moves the shell onto its base URL. A link of
 * the other country's host (Austria's shop also answers at localhost) asks first: cancelled, the
 * country stays; confirmed, the shop changes and the link opens there.
 */
@RunWith(RobolectricTestRunner::class)
class TenantSelectionTest {

    @Test
    fun theCountryListAndALinkOfTheOtherCountryChangeTheShop() {
        openShop()
        val koin = GlobalContext.get()
        val navigator = koin.get<Navigator>()
        val tenants = koin.get<TenantRepository>()
        val baseUrl = koin.get<ConfigurationRepository>().getConfigFlow<BaseUrlFeatureConfiguration>()
        val scope = CoroutineScope(Dispatchers.Default)
        // web() reads the current web base URL through offMain and blocks at most 5 s for the
        // flow's first value. It is called on each poll of runUntil.
        fun web() = offMain { runBlocking { withTimeout(5_000) { baseUrl.first().web } } }

        try {
            navigator.navigate("app://tenantSelectionScreen")
            runUntil(what = "the country list") { shownTexts().containsAll(listOf("Deutschland", "Österreich")) }
            tapText("Österreich")
            runUntil(what = "the Austrian shop") { web() == "https://127.0.0.1:8089/at/" }
            // Switching back through the repository rather than the list makes the later link
            // belong to the other country, which is what brings up the dialog.
            tenants.setTenantId("de")
            runUntil(what = "the German shop") { web() == "https://127.0.0.1:8089/" }

            val link = "http://localhost:8089/at/sale"
            val opened = mutableListOf<String>()
            // The collector runs on Dispatchers.Default while runUntil reads the list on the
            // test's thread, so both sides lock on the list itself.
            navigator.navigationEvents.onEach { (it.content as? Navigation.JetpackNavigation)?.url?.let { url -> synchronized(opened) { opened += url } } }
                .launchIn(scope)
            // Each call navigates to the link again and returns the latest dialog, so the second
            // call gets a new dialog rather than the cancelled one.
            fun askToChange(): AlertDialog {
                navigator.navigate(link)
                runUntil(what = "the change country dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
                return ShadowDialog.getLatestDialog() as AlertDialog
            }
            askToChange().apply {
                val message = findViewById<TextView>(android.R.id.message)!!.text.toString()
                // The dialog text is passed as the assertion message, so a failure shows what the
                // dialog actually said. The text has to name both shops.
                assertTrue(message, "Shop Österreich" in message && "Shop Deutschland" in message)
                getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
            }
            // Comparing isShowing with false, not null, requires a dialog that exists and has been
            // dismissed.
            runUntil(what = "the dialog closed") { ShadowDialog.getLatestDialog()?.isShowing == false }
            assertEquals("de", tenants.tenant.identifier)
            askToChange().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // Both conditions must hold together: the tenant has switched, and the confirmed link
            // was sent as a Jetpack navigation.
            runUntil(what = "the Austrian shop with the link opened") { web() == "https://127.0.0.1:8089/at/" && synchronized(opened) { link in opened } }
        } finally {
            scope.cancel()
            // Resetting here too means the test leaves the German tenant in place even when an
            // assertion in the try block failed.
            tenants.setTenantId("de")
            runUntil(what = "the German shop") { web() == "https://127.0.0.1:8089/" }
        }
    }
}
