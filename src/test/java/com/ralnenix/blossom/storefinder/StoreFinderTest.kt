package com.ralnenix.blossom.storefinder

import com.ralnenix.blossom.productdetail.openShop
import com.ralnenix.blossom.productdetail.runUntil
import com.ralnenix.blossom.productdetail.shownTexts
import com.ralnenix.blossom.productdetail.tapText
import com.ralnenix.ogkit.navigation.Navigator
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * Store finder (job D2): the app's store finder link opens the store finder, whose list shows the
 * stores from the stores service (the stub server), and a store opens its details with its opening
 * hours.
 */
@RunWith(RobolectricTestRunner::class)
class StoreFinderTest {

    @Test
    fun theStoreFinderLinkShowsTheStoresFromTheServiceAndAStoreItsDetails() {
        openShop()
        val navigator = GlobalContext.get().get<Navigator>()
        navigator.getWebNavigation(url = "app://openShopFinder", referrer = null)!!.let(navigator::navigate)

        runUntil(what = "the stores listed") { "Filiale Hamburg Europa Passage" in shownTexts() }
        tapText("Filiale Hamburg Europa Passage")
        runUntil(what = "the store's details") { "Ballindamm 40" in shownTexts() && "10:00 - 20:00" in shownTexts() }
    }
}
