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
 * product GraphQL (the stub server).
 */
@RunWith(RobolectricTestRunner::class)
class ProductReviewsFromServerTest {
    @Test
    @Config(qualifiers = "h1600dp")
    fun reviewsPageShowsTheProductsReviews() {
        openShop()
        GlobalContext.get().get<Navigator>().navigate("app://productReviews/1001")
        runUntil(what = "the reviews of product 1001") {
            shownTexts().joinToString("|").let { "Bügel-BH Amelie" in it && "2 Bewertungen" in it && "Neueste" in it }
        }
        println("REV1 " + shownTexts())
        assertTrue(tapText("Neueste"))
        runUntil(what = "the sorting sheet") { "Älteste" in shownTexts() }
        assertTrue(tapText("Älteste"))
        runUntil(what = "oldest first") { "Älteste" in shownTexts() && "Neueste" !in shownTexts() }
        println("REV2 " + shownTexts())
    }
}
