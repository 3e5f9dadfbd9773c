package com.ralnenix.blossom.ogkitcompat

import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.offMain
import app.startAppProcess
import com.ralnenix.blossom.web.WebBridgeEvent
import com.ralnenix.blossom.web.WebBridgeEventDispatcherImpl
import com.ralnenix.ogkit.base.util.LabelSource
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The main tab shell (job A5): the five tabs, switching by a touch on the bar, and the cart badge. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /** Lets frames and posted work run until [condition] holds. */
    private fun frames(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "not reached in time" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /** Touches the centre of the Compose node described by [text] (first line), as a finger does. */
    private fun touch(view: View, text: String): Boolean {
        if (view is ViewRootForTest) {
            // Robolectric draws no frames: Compose's pending layout is run as its test rule does
            view.measureAndLayoutForTest()
            val node = nodes(view.semanticsOwner.unmergedRootSemanticsNode).firstOrNull { n ->
                n.config.getOrNull(SemanticsProperties.ContentDescription)?.any { it.lines().first() == text } == true
            } ?: return false
            val centre = node.boundsInRoot.center
            val time = SystemClock.uptimeMillis()
            view.view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, centre.x, centre.y, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            view.view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, centre.x, centre.y, 0))
            return true
        }
        return view is ViewGroup && (0 until view.childCount).any { touch(view.getChildAt(it), text) }
    }

    @Test
    fun theBarSwitchesTabsAndShowsTheCartCountOfTheShopPage() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        startAppProcess(app)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = activity.bottomNavViewModel

        frames { tabs.bottomNavigationViewEntries.value.size == 5 }
        assertEquals(
            listOf("Shop", "Sortiment", "Merkzettel", "Warenkorb", "Mein Konto"),
            tabs.bottomNavigationViewEntries.value.map { (it.title as LabelSource.String).value },
        )
        assertEquals("shop", tabs.currentTabId.value)

        // a finger's touch on the bar's cart item
        frames { touch(activity.window.decorView, "Warenkorb") }
        frames { tabs.currentTabId.value == "cart" }
        assertTrue(tabs.bottomNavigationViewEntries.value.single { it.selected }.id == "cart")

        // the shop page reports its cart count through the web bridge
        val bridge = GlobalContext.get().get<WebBridgeEventDispatcherImpl>()
        offMain { runBlocking { bridge.onNewBridgeEvent(WebBridgeEvent.Badge.Cart("http://127.0.0.1:8089/cart", 3)) } }
        frames { tabs.bottomNavigationViewEntries.value.single { it.id == "cart" }.badgeCount == 3 }
    }
}
