package com.ralnenix.blossom.account

import app.tap
import com.ralnenix.blossom.productdetail.openShop
import com.ralnenix.blossom.productdetail.runUntil
import com.ralnenix.blossom.productdetail.shownTexts
import com.ralnenix.blossom.productdetail.tapText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Account menu (job C1): the profile tab shows the native account menu with the service entries
 * from the service-navigation service (the stub server); an entry opens its screen in its tab.
 */
@RunWith(RobolectricTestRunner::class)
class AccountTabTest {

    @Test
    fun theProfileTabShowsTheServiceMenuAndAnEntryOpensItsScreen() {
        val shell = openShop()
        runUntil(what = "the tab bar") { tap(shell.window.decorView, "Mein Konto") }

        runUntil(what = "the service menu") { "Hilfe & Kontakt" in shownTexts() && "Filialfinder" in shownTexts() }
        // the store finder belongs to the shop tab: the app switches there and shows it
        tapText("Filialfinder")
        runUntil(what = "the store finder") { "Filialliste" in shownTexts() }
    }
}
