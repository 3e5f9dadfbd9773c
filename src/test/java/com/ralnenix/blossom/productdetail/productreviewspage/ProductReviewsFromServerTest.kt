package com.ralnenix.blossom.productdetail.productreviewspage

import com.ralnenix.blossom.productdetail.openShop
import com.ralnenix.blossom.productdetail.runUntil
import com.ralnenix.blossom.productdetail.shownTexts
import com.ralnenix.blossom.productdetail.tapText
import com.ralnenix.blossom.productdetail.ProductReviewsRoute
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.navigation.navigate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * B4: the reviews URL a product page links to ("app://productReviews/{productId}" in the config)
 * goes through the Navigator to the reviews page (a link to one review keeps the product's id),
 * which shows the product's review summary from the product GraphQL (the stub server), newest
 * first; the order chosen in the sorting sheet reorders them.
 */
@RunWith(RobolectricTestRunner::class)
class ProductReviewsFromServerTest {
    @Test
    @Config(qualifiers = "h1600dp") // a tall screen, so the list shows the reviews below the page's head
    fun reviewsPageShowsTheReviewsInTheChosenOrder() {
        openShop()
        val navigator = GlobalContext.get().get<Navigator>()
        // a link to one review of the product, with or without its expanded flag
        for ((url, expanded) in listOf("app://productReviews/1001/reviewIndex/1" to null, "app://productReviews/1001/reviewIndex/1/expanded/true" to true)) {
            assertEquals(ProductReviewsRoute("1001", 1, expanded), (navigator.getWebNavigation(url, null) as Navigation.JetpackNavigation).route)
        }
        navigator.navigate("app://productReviews/1001")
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
