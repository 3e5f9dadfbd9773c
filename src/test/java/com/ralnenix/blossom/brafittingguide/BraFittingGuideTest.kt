package com.ralnenix.blossom.brafittingguide

import com.ralnenix.blossom.productdetail.openShop
import com.ralnenix.blossom.productdetail.runUntil
import com.ralnenix.blossom.productdetail.setSlider
import com.ralnenix.blossom.productdetail.shownTexts
import com.ralnenix.blossom.productdetail.tapText
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.navigation.navigate
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * Bra fitting guide (job D3): the guide's link opens the guide; the sizes and fit answers chosen
 * lead to the recommendation the fitting service (the stub server) computes from them.
 */
@RunWith(RobolectricTestRunner::class)
class BraFittingGuideTest {

    @Test
    fun theGuidesLinkLeadsFromTheChosenSizesAndFitsToTheServicesRecommendation() {
        val shell = openShop()
        GlobalContext.get().get<Navigator>().navigate("app://openBraFittingGuide")
        runUntil(what = "the size step") { "Welche BH-Größe trägst du?" in shownTexts() }
        setSlider("Unterbrustweite", 5f)
        setSlider("Cupgröße", 0f)
        runUntil(what = "the sizes chosen") { "90" in shownTexts() && "A" in shownTexts() }
        tapText("Weiter zur Passform")
        runUntil(what = "the band's fit step") { "Wie sitzt das Unterbrustband?" in shownTexts() }
        tapText("Sitzt gut")
        tapText("Weiter zu den Cups")
        runUntil(what = "the cups' fit step") { "Wie sitzen die Cups?" in shownTexts() }
        tapText("Zu eng")
        tapText("Weiter zur BH-Art")
        runUntil(what = "the category step") { "Welche BH-Art suchst du?" in shownTexts() }
        tapText("Empfehlung anzeigen")
        runUntil(what = "the recommendation") { "90B" in shownTexts() && "Wir empfehlen eine andere Größe als 90A." in shownTexts() }
        println("SHOWN1 " + shownTexts())
        tapText("Passende Artikel anzeigen")
        repeat(60) { runUntil(what = "x") { true }; Thread.sleep(50) }
        println("SHOWN2 " + shownTexts() + " dialog=" + ShadowDialog.getLatestDialog()?.isShowing)
        fun webs(v: android.view.View): List<String?> = when (v) { is android.webkit.WebView -> listOf(org.robolectric.Shadows.shadowOf(v).lastLoadedUrl); is android.view.ViewGroup -> (0 until v.childCount).flatMap { webs(v.getChildAt(it)) }; else -> emptyList() }
        println("WEB " + webs(shell.window.decorView))
        ShadowDialog.getLatestDialog()?.onBackPressed()
        repeat(40) { runUntil(what = "x") { true }; Thread.sleep(50) }
        println("SHOWN3 " + shownTexts())
    }
}
