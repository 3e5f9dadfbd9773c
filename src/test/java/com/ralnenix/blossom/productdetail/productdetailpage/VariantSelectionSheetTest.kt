package com.ralnenix.blossom.productdetail.productdetailpage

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

/**
 * B3: on a product page opened from its shop URL, the selected size opens the variant selection
 * sheet with the product's sizes (the configuration's chip style); choosing another size there
 * loads that variant, whose size the page then shows as selected.
 */
@RunWith(RobolectricTestRunner::class)
class VariantSelectionSheetTest {
    @Test
    fun sizeChosenInTheSheetBecomesThePagesSelection() {
        openShop()
        GlobalContext.get().get<Navigator>().navigate("http://127.0.0.1:8089/p/buegel-bh-amelie-1001")
        runUntil(what = "the product page with its selected size") { "75B, ausgewählt" in shownTexts() }
        assertTrue(tapText("75B, ausgewählt"))
        runUntil(what = "the variant sheet with every size") { shownTexts().containsAll(listOf("80B", "80C")) }
        assertTrue(tapText("80B"))
        runUntil(what = "the page showing the size chosen in the sheet") { "80B, ausgewählt" in shownTexts() }
    }
}
