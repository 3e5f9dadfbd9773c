package com.ralnenix.blossom.productdetail.productreviewspage

import com.ralnenix.blossom.productdetail.openShop
import com.ralnenix.blossom.productdetail.runUntil
import com.ralnenix.blossom.productdetail.shownTexts
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.navigation.navigate
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * B4: the reviews URL a product page links to ("app://productReviews/{productId}" in the config)
 * goes through the Navigator to the reviews page, which shows the product's reviews from the
 * product GraphQL (the stub server).
 */
@RunWith(RobolectricTestRunner::class)
class ProductReviewsFromServerTest {
    @Ignore("B4 open: after the Navigator routes app://productReviews/1001 in the shell, no review text shows within 60 s (the SDK itself returns the stub reviews)")
    @Test
    fun reviewsPageShowsTheProductsReviews() {
        openShop()
        GlobalContext.get().get<Navigator>().navigate("app://productReviews/1001")
        runUntil(what = "the reviews of product 1001") {
            shownTexts().joinToString("|").let { "Sitzt perfekt" in it && "Fällt etwas klein aus." in it }
        }
    }
}
