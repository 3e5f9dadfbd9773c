package com.ralnenix.blossom.deals.ui

import android.content.Context
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import com.ralnenix.blossom.productdetail.openShop
import com.ralnenix.blossom.productdetail.runUntil
import com.ralnenix.blossom.productdetail.shownTexts
import com.ralnenix.blossom.productdetail.tapText
import com.ralnenix.ogkit.navigation.Navigator
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The deals game (job D1): a deals link opens the deals screen. This build holds no deals API key
 * (a secret), so no campaign is requested: the screen shows its error with a retry, and a retry
 * asks again and ends in the error again (each failure is announced to a screen reader).
 */
@RunWith(RobolectricTestRunner::class)
class DealsScreenTest {

    @Test
    fun aDealsLinkShowsTheDealsScreenInItsErrorStateWithoutAnApiKeyAlsoAfterARetry() {
        val shell = openShop()
        val accessibility = shadowOf(shell.applicationContext.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager)
        accessibility.setEnabled(true)
        fun announcements() = accessibility.sentAccessibilityEvents.count { it.eventType == AccessibilityEvent.TYPE_ANNOUNCEMENT }
        val navigator = GlobalContext.get().get<Navigator>()
        navigator.getWebNavigation(url = "app://deals/summer-deals", referrer = null)!!.let(navigator::navigate)

        runUntil(what = "the deals screen's error") { "Deals" in shownTexts() && "Da ist etwas schiefgelaufen" in shownTexts() && announcements() == 1 }
        assertTrue(tapText("Erneut versuchen"))
        runUntil(what = "the error after the retry") { announcements() == 2 && "Da ist etwas schiefgelaufen" in shownTexts() }
    }
}
