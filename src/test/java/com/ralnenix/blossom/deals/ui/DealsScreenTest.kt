package com.ralnenix.blossom.deals.ui

import android.content.ClipboardManager
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.tap
import com.ralnenix.appkit.deals.OGDeals
import com.ralnenix.appkit.deals.config.DealsConfigProvider
import com.ralnenix.blossom.productdetail.openShop
import com.ralnenix.blossom.productdetail.runUntil
import com.ralnenix.blossom.productdetail.semanticsNodes
import com.ralnenix.blossom.productdetail.shownNode
import com.ralnenix.blossom.productdetail.shownTexts
import com.ralnenix.blossom.productdetail.tapText
import com.ralnenix.blossom.productdetail.webViewsIn
import com.ralnenix.blossom.productdetail.windows
import com.ralnenix.ogkit.navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import java.time.Duration

/**
 * The deals game (job D1): a deals link opens its campaign from the deals service (the local stub,
 * which refuses a request without an API key). The key is a setting, given here as the start
 * command gives it; the app reads it once at its start. Tapping, scratching or shaking reveals the
 * campaign's deals; a revealed code is copied and then reminded of on the cart page; a deal's
 * linked terms open the legal sheet. Without a key, and for an unknown campaign, the screen shows
 * its error state.
 */
@RunWith(RobolectricTestRunner::class)
class DealsScreenTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun giveTheDealsKey() {
            System.setProperty("tokensafe.DEALS_API_KEY", "local-placeholder")
        }
    }

    private fun open(link: String) {
        val navigator = GlobalContext.get().get<Navigator>()
        navigator.getWebNavigation(url = link, referrer = null)!!.let(navigator::navigate)
    }

    private fun openDeals(campaign: String) = open("app://deals/$campaign")

    /** True when a node shows [text] and neither it nor a parent is hidden (as the deals are behind a game). */
    private fun revealed(text: String) = windows().flatMap { semanticsNodes(it) }.any { node ->
        node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true &&
            generateSequence(node) { it.parent }.none { SemanticsProperties.HideFromAccessibility in it.config }
    }

    private fun assertNoKeyShown() =
        assertEquals(emptyList<String>(), shownTexts().filter { Regex("(deals|motionSetting)\\.[A-Za-z]").containsMatchIn(it) })

    /** A finger put down in the middle of the field that [description] describes, then drawn over it row by row. */
    private fun scratchOver(description: String) {
        // the field counts its cells from its measured size, which it takes in the next frame
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val (root, node) = shownNode(description)!!
        val field = node.boundsInRoot
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float, y: Float) = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
            .let { root.view.dispatchTouchEvent(it); it.recycle() }
        // the field's corners are rounded off, so the finger goes down in its middle
        touch(MotionEvent.ACTION_DOWN, field.center.x, field.center.y)
        for (y in field.top.toInt() until field.bottom.toInt() step 9) {
            for (x in field.left.toInt() until field.right.toInt() step 9) touch(MotionEvent.ACTION_MOVE, x.toFloat(), y.toFloat())
        }
        touch(MotionEvent.ACTION_UP, field.center.x, field.center.y)
    }

    // One start of the app (Koin and the started activities outlive a test, so a class starts it once).
    @Test
    fun eachGameRevealsItsDealsAndWithoutAKeyOrForAnUnknownCampaignTheErrorShows() {
        val shell = openShop()
        val accessibility = shadowOf(shell.applicationContext.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager)
        accessibility.setEnabled(true)
        fun announcements() = accessibility.sentAccessibilityEvents.count { it.eventType == AccessibilityEvent.TYPE_ANNOUNCEMENT }
        val sensors = shadowOf(GlobalContext.get().get<Context>().getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        sensors.addSensor(accelerometer)

        // The key of the setting reaches the deals configuration; a start without it configures an
        // empty key, which the deals code refuses before asking: the error, also after a retry.
        val deals = GlobalContext.get().get<OGDeals>()
        val config = (deals.javaClass.getDeclaredField("configProvider").apply { isAccessible = true }.get(deals) as DealsConfigProvider).configState
        runUntil(what = "the configured key") { config.value.apiKey == "local-placeholder" }
        val keyed = config.value
        deals.configure(keyed.copy(apiKey = ""))
        try {
            openDeals("summer-deals")
            runUntil(what = "the error without a key") { "Da ist etwas schiefgelaufen" in shownTexts() && announcements() == 1 }
            assertTrue(tapText("Erneut versuchen"))
            runUntil(what = "the error after the retry") { announcements() == 2 && "Da ist etwas schiefgelaufen" in shownTexts() }
        } finally {
            deals.configure(keyed)
        }

        // with the key the campaign's flow asks again: the scratch game; scratching reveals the code
        val scratchField = "Rubbelfeld, rubbel es frei, um deinen Deal zu sehen"
        runUntil(what = "the scratch game") { shownNode(scratchField) != null && "Rubbel dir deinen Deal" in shownTexts() }
        assertFalse(revealed("Bügel-BH Amelie"))
        assertNoKeyShown()
        scratchOver(scratchField)
        runUntil(what = "the code deal") { revealed("Bügel-BH Amelie") }
        assertNoKeyShown()
        assertTrue(tapText("SOMMER10"))
        runUntil(what = "the copied code") { "Code kopiert" in shownTexts() }
        val clipboard = shell.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("SOMMER10", clipboard.primaryClip!!.getItemAt(0).text.toString())

        // tapping the gift reveals the promo deal, whose linked terms open the legal sheet
        openDeals("tap-deals")
        runUntil(what = "the tap game") { "Tipp dir deinen Deal" in shownTexts() }
        assertFalse(revealed("Jetzt shoppen"))
        assertTrue(tapText("Geschenk, tippe darauf, um deinen Deal zu sehen"))
        // the promo deal (its title is its image's, the code shows its button and terms)
        runUntil(what = "the promo deal") { revealed("Jetzt shoppen") }
        assertNoKeyShown()
        runUntil(what = "the linked terms") { windows().any { tap(it, "Es gelten die Teilnahmebedingungen.") } }
        runUntil(what = "the legal sheet") { "Nur solange der Vorrat reicht." in shownTexts() && "Bedingungen" in shownTexts() }

        // a shake of three g, as the accelerometer reports it (sent until the game listens)
        openDeals("shake-deals")
        runUntil(what = "the shake game") { "Schüttel dir deinen Deal" in shownTexts() }
        assertNoKeyShown()
        val shake = SensorEventBuilder.newBuilder().setSensor(accelerometer).setTimestamp(System.nanoTime())
            .setValues(floatArrayOf(3 * SensorManager.GRAVITY_EARTH, 0f, 0f)).build()
        runUntil(what = "the voucher") { sensors.sendSensorEventToListeners(shake); revealed("Gutschein einlösen") }
        assertNoKeyShown()

        openDeals("winter-deals")
        runUntil(what = "the unknown campaign's error") { "Da ist etwas schiefgelaufen" in shownTexts() && "Gutschein einlösen" !in shownTexts() }

        // the cart page reminds of the revealed code
        open("http://127.0.0.1:8089/cart")
        runUntil(what = "the cart's web view") { webViewsIn(shell.window.decorView).any { shadowOf(it).lastLoadedUrl?.endsWith("/cart") == true } }
        val cart = webViewsIn(shell.window.decorView).first { shadowOf(it).lastLoadedUrl?.endsWith("/cart") == true }
        cart.webViewClient.onPageFinished(cart, shadowOf(cart).lastLoadedUrl)
        runUntil(what = "the code banner") { "Dein Deal-Code" in shownTexts() && "SOMMER10" in shownTexts() }
        // and describes itself with both
        assertTrue("Dein Deal-Code, Code SOMMER10" in shownTexts())
    }
}
