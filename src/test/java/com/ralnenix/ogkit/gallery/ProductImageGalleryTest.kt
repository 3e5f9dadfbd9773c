package com.ralnenix.ogkit.gallery

import android.os.SystemClock
import android.view.MotionEvent
import com.ralnenix.blossom.productdetail.customAction
import com.ralnenix.blossom.productdetail.openShop
import com.ralnenix.blossom.productdetail.runUntil
import com.ralnenix.blossom.productdetail.shownNode
import com.ralnenix.blossom.productdetail.shownTexts
import com.ralnenix.blossom.productdetail.tapText
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.navigation.navigate
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * B9: on a product page opened from its shop URL, tapping the product image opens the full-screen
 * image gallery, whose page shows the image Coil loaded from the stub server (described by its
 * zero-based position) next to the page indicator and the close button. The gallery's next and
 * previous actions (as an accessibility service or the keyboard gives them) move between the images,
 * and a double tap zooms the image in.
 */
@RunWith(RobolectricTestRunner::class)
// Robolectric's default graphics mode cannot decode the image; the native one can
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProductImageGalleryTest {
    @Test
    fun tappingTheProductImageOpensTheGallery() {
        openShop()
        GlobalContext.get().get<Navigator>().navigate("http://127.0.0.1:8089/p/buegel-bh-amelie-1001")
        runUntil(what = "the product page with its images") { ", Bild 1 von 2" in shownTexts() }
        assertTrue(tapText(", Bild 1 von 2"))
        runUntil(what = "the loaded image in the gallery") { "Bild 0 von 2" in shownTexts() }
        assertTrue(shownTexts().toString(), shownTexts().containsAll(listOf("Schließen", "01/02")))

        assertTrue(customAction("Nächstes Bild"))
        runUntil(what = "the second image") { "02/02" in shownTexts() }
        assertTrue(customAction("Vorheriges Bild"))
        runUntil(what = "the first image again") { "01/02" in shownTexts() }

        // a double tap on the image zooms it in; the gallery hides its page indicator while zoomed
        val indicators = shownTexts().count { it == "01/02" }
        val (root, image) = shownNode("Bild 0 von 2")!!
        val at = image.boundsInRoot.center
        repeat(2) {
            val down = SystemClock.uptimeMillis()
            root.view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
            SystemClock.sleep(10)
            root.view.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_UP, at.x, at.y, 0))
            SystemClock.sleep(100)
        }
        runUntil(what = "the image zoomed in") { shownTexts().count { it == "01/02" } < indicators && "Bild 0 von 2" in shownTexts() }
    }
}
