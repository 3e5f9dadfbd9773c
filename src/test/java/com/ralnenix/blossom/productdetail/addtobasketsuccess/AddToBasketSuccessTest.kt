package com.ralnenix.blossom.productdetail.addtobasketsuccess

import com.ralnenix.appkit.base.Result
import com.ralnenix.appkit.nativeui.OGNative
import com.ralnenix.appkit.nativeui.model.domain.BasketError
import com.ralnenix.blossom.productdetail.openShop
import com.ralnenix.blossom.productdetail.runUntil
import com.ralnenix.blossom.productdetail.shownTexts
import com.ralnenix.blossom.productdetail.tapText
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.navigation.navigate
import java.net.URI
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * B5: on a product page opened from its shop URL, "In den Warenkorb" puts the product into the
 * basket through the basket REST call (the stub server keeps the basket) and opens the
 * add-to-basket success sheet with the added product; the cart tab's badge then shows the
 * basket's item count. The basket's refusals become their basket
 * errors: an article out of stock, any other message.
 */
@RunWith(RobolectricTestRunner::class)
class AddToBasketSuccessTest {
    @Test
    fun addToBasketOpensTheSuccessSheetAndRefusalsBecomeErrors() {
        val tabs = openShop().bottomNavViewModel
        GlobalContext.get().get<Navigator>().navigate("http://127.0.0.1:8089/p/badeanzug-marina-3003")
        runUntil(what = "the product page with its basket button") {
            shownTexts().let { "Badeanzug Marina" in it && "In den Warenkorb" in it }
        }
        assertTrue(tapText("In den Warenkorb"))
        runUntil(what = "the add-to-basket success sheet") {
            "Der Artikel wurde in den Warenkorb gelegt" in shownTexts()
        }
        val basket = URI("http://127.0.0.1:8089/api/rest/getBasket").toURL().readText()
        assertTrue(basket, basket.contains("\"articleId\":\"3003"))
        assertTrue(shownTexts().toString(), shownTexts().any { it.contains("Badeanzug Marina") })

        val native = GlobalContext.get().get<OGNative>()
        // the cart tab's badge shows the basket's item count (amounts summed)
        val count = (runBlocking { native.getBasket() } as Result.Success).value.items.sumOf { it.amount }
        runUntil(what = "the cart tab's badge of $count") {
            tabs.bottomNavigationViewEntries.value.firstOrNull { it.id == "cart" }?.badgeCount == count
        }
        fun refusal(articleId: String) = (runBlocking { native.addProductToBasket(articleId) } as Result.Failure).failure

        assertTrue(refusal("1001-80C") is BasketError.ProductUnavailable) // none in stock
        val unknown = refusal("0000")
        assertTrue(unknown is BasketError.Generic && unknown.message == "Unknown article 0000")
    }
}
