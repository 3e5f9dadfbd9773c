package com.ralnenix.ogkit.gallery

import com.ralnenix.blossom.productdetail.customAction
import com.ralnenix.blossom.productdetail.openShop
import com.ralnenix.blossom.productdetail.runUntil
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
 * previous actions (as an accessibility service or the keyboard gives them) move between the images.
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
    }
}
