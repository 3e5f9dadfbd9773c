package com.ralnenix.blossom.productdetail.productreviewspage

import com.ralnenix.blossom.productdetail.openShop
import com.ralnenix.blossom.productdetail.runUntil
import com.ralnenix.blossom.productdetail.shownTexts
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.navigation.navigate
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * B4: the reviews URL a product page links to ("app://productReviews/{productId}" in the config)
 * goes through the Navigator to the reviews page, which shows the product's review summary from the
 * product GraphQL (the stub server).
 */
@RunWith(RobolectricTestRunner::class)
class ProductReviewsFromServerTest {
    @Test
    fun reviewsPageShowsTheProductsReviews() {
        openShop()
        GlobalContext.get().get<Navigator>().navigate("app://productReviews/1001")
        // the page's head (the list of reviews follows below the fold of Robolectric's small screen)
        runUntil(what = "the reviews of product 1001") {
            shownTexts().joinToString("|").let { "Bügel-BH Amelie" in it && "2 Bewertungen" in it && "Neueste" in it }
        }
    }
}
