package com.ralnenix.blossom.brafittingguide

import com.ralnenix.blossom.productdetail.openShop
import com.ralnenix.blossom.productdetail.shownTexts
import com.ralnenix.blossom.productdetail.tapText
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The guide's step rules and result mapping (job D3): back steps back through the guide, keeping
 * the answers; a result with products offers them, one without (a size the service cannot give)
 * offers inspiration and the store finder instead.
 */
@RunWith(RobolectricTestRunner::class)
class BraFittingGuideStepsTest {

    @Test
    fun backStepsBackAndAResultWithoutProductsOffersTheStoreFinder() {
        openShop()
        openGuideAndAnswer(cupFit = "Zu eng")
        show("Passende Artikel anzeigen")

        ShadowDialog.getLatestDialog().onBackPressed()
        show("Welche BH-Art suchst du?")
        ShadowDialog.getLatestDialog().onBackPressed()
        show("Wie sitzen die Cups?")
        // a wide cup goes one cup size down, and there is none below A
        choose("Zu lose")
        tapText("Weiter zur BH-Art")
        show("Welche BH-Art suchst du?")
        tapText("Empfehlung anzeigen")
        show("Keine Empfehlung für 90A")
        show("Inspiration entdecken")
        assertFalse("Passende Artikel anzeigen" in shownTexts())

        tapText("Filiale finden")
        show("Filialliste")
    }
}
