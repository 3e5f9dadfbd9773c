package com.ralnenix.blossom.productdetail.productdetailpage

import com.ralnenix.blossom.productdetail.openShop
import com.ralnenix.blossom.productdetail.runUntil
import com.ralnenix.blossom.productdetail.shownTexts
import com.ralnenix.blossom.productdetail.tapText
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.navigation.navigate
import java.net.URI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/**
 * B3: product pages opened from their shop URLs. The selected size opens the variant selection
 * sheet with the product's sizes (the configuration's chip style); choosing another size there
 * loads that variant, whose size and own price the page then shows. The wishlist icon puts the
 * product on the wishlist the stub server keeps and takes it off again. A product page URL that
 * holds no product number (the SDK's productIdRegex finds none) shows the error state, and so does a
 * product number that the shop does not know.
 */
@RunWith(RobolectricTestRunner::class)
class ProductDetailPageTest {
    private fun price() = shownTexts().firstNotNullOfOrNull { Regex("Neuer Preis ([0-9,]+)").find(it)?.groupValues?.get(1) }

    @Test
    fun variantPriceWishlistToggleAnUnknownProductAndAnUnparsableUrl() {
        openShop()
        val navigator = GlobalContext.get().get<Navigator>()
        navigator.navigate("http://127.0.0.1:8089/p/buegel-bh-amelie-1001")
        runUntil(what = "the product page with its selected size") { "75B, ausgewählt" in shownTexts() && price() == "39,99" }
        assertTrue(tapText("75B, ausgewählt"))
        runUntil(what = "the variant sheet with every size") { shownTexts().containsAll(listOf("80B", "80C")) }
        assertTrue(tapText("80B"))
        runUntil(what = "the page showing the size chosen in the sheet and its price") {
            "80B, ausgewählt" in shownTexts() && price() == "44,99"
        }

        // frames only as the clock moves: the loading skeleton animates without end, which otherwise kept the looper busy
        ShadowChoreographer.setPaused(true)
        val error = listOf("Da ist etwas schiefgelaufen", "Erneut versuchen")
        // a product number that the shop does not know: its GraphQL answer holds errors and no data
        navigator.navigate("http://127.0.0.1:8089/p/unbekannt-9999")
        runUntil(what = "the error state of an unknown product") { shownTexts().containsAll(error) }

        // the stub's wishlist is shared by every test run against it: toggled from whatever it holds, and back
        navigator.navigate("http://127.0.0.1:8089/p/slip-amelie-2002")
        val add = "Zum Merkzettel hinzufügen"
        val remove = "Vom Merkzettel entfernen"
        // the gallery's icon acts on the loaded product only (the placeholder's, with its five images, on another id)
        runUntil(what = "the loaded product's wishlist icon") { shownTexts().let { "01/01" in it && (add in it || remove in it) && error[0] !in it } }
        repeat(2) {
            val wasOnList = remove in shownTexts()
            assertTrue(tapText(if (wasOnList) remove else add))
            runUntil(what = "the wishlist icon toggled") { (if (wasOnList) add else remove) in shownTexts() }
            assertEquals(!wasOnList, "\"2002-38\"" in URI("http://127.0.0.1:8089/api/rest/getWishlist").toURL().readText())
        }

        navigator.navigate("http://127.0.0.1:8089/p/ohne-nummer")
        runUntil(what = "the error state") { shownTexts().containsAll(error) }
    }
}
