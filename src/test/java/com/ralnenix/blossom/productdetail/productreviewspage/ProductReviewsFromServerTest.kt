package com.ralnenix.blossom.productdetail.productreviewspage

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
import org.robolectric.annotation.Config

/**
 * B4: the reviews URL a product page links to ("app://productReviews/{productId}" in the config)
 * goes through the Navigator to the reviews page, which shows the product's review summary from the
 * product GraphQL (the stub server), newest first; the order chosen in the sorting sheet
 * reorders them.
 */
@RunWith(RobolectricTestRunner::class)
class ProductReviewsFromServerTest {
    @Test
    @Config(qualifiers = "h1600dp") // a tall screen, so the list shows the reviews below the page's head
    fun reviewsPageShowsTheReviewsInTheChosenOrder() {
        openShop()
        GlobalContext.get().get<Navigator>().navigate("app://productReviews/1001")
        runUntil(what = "the reviews of product 1001") {
            shownTexts().joinToString("|").let { "Bügel-BH Amelie" in it && "2 Bewertungen" in it && "Neueste" in it }
        }
        fun firstReviewer() = shownTexts().firstOrNull { it == "Anna" || it == "Julia" }
        runUntil(what = "the newest review first") { firstReviewer() == "Julia" }
        assertTrue(tapText("Neueste"))
        runUntil(what = "the sorting sheet") { "Älteste" in shownTexts() }
        assertTrue(tapText("Älteste"))
        runUntil(what = "the oldest review first") { firstReviewer() == "Anna" && "Sortieren nach Älteste" in shownTexts() }
    }
}
