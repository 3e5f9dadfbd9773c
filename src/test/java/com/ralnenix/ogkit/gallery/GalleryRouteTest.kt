package com.ralnenix.ogkit.gallery

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.ralnenix.blossom.productdetail.customAction
import com.ralnenix.blossom.productdetail.openShop
import com.ralnenix.blossom.productdetail.runUntil
import com.ralnenix.blossom.productdetail.semanticsNodes
import com.ralnenix.blossom.productdetail.tapText
import com.ralnenix.blossom.productdetail.windows
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.Navigator
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * B9: the app's navigator opens the gallery route with three images from the stub server as a dialog
 * over the tab shell. It shows the first image; next and previous move between the images and the
 * back button closes the gallery. The loaded image and its zoom are the product page's gallery test
 * (the same ImageGallery); that test draws with Robolectric's native graphics, which this one need not.
 */
@RunWith(RobolectricTestRunner::class)
class GalleryRouteTest {
    @Test
    fun theGalleryRouteShowsItsImages() {
        openShop()
        val images = listOf("1001-1", "1001-2", "2002-1").map { "http://127.0.0.1:8089/images/$it.jpg" }
        GlobalContext.get().get<Navigator>().navigate(
            Navigation.JetpackNavigation(url = "app://gallery", isDialog = true, route = GalleryRoute(images)),
        )
        runUntil(what = "the first image") { shownPage() == 0 }

        assertTrue(customAction("Nächstes Bild"))
        runUntil(what = "the second image") { shownPage() == 1 }
        assertTrue(customAction("Nächstes Bild"))
        runUntil(what = "the third image") { shownPage() == 2 }
        assertTrue(customAction("Vorheriges Bild"))
        runUntil(what = "the second image again") { shownPage() == 1 }

        assertTrue(tapText("Zurück"))
        runUntil(what = "the gallery closed") { shownPage() == null }
    }

    /** The gallery page on screen: the pager lays its neighbours out beside it, clipped away. */
    private fun shownPage(): Int? = windows().flatMap { semanticsNodes(it) }.firstNotNullOfOrNull { node ->
        node.config.getOrNull(SemanticsProperties.CollectionItemInfo)?.columnIndex?.takeIf { !node.boundsInRoot.isEmpty }
    }
}
