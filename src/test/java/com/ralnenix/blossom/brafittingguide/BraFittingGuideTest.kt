package com.ralnenix.blossom.brafittingguide

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.ralnenix.blossom.productdetail.openShop
import com.ralnenix.blossom.productdetail.runUntil
import com.ralnenix.blossom.productdetail.setSlider
import com.ralnenix.blossom.productdetail.shownNode
import com.ralnenix.blossom.productdetail.shownTexts
import com.ralnenix.blossom.productdetail.tapText
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.navigation.navigate
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * Bra fitting guide (job D3): the guide's link opens the guide, whose steps (sizes, the band's
 * fit, the cups' fit, the kind of bra) lead to the recommendation the fitting service (the stub
 * server) computes from the answers (a tight cup one cup size up); its products open as web page.
 */
@RunWith(RobolectricTestRunner::class)
class BraFittingGuideTest {

    @Test
    fun theGuidesLinkLeadsFromTheAnswersToTheRecommendationAndItsProducts() {
        val shell = openShop()
        openGuideAndAnswer(cupFit = "Zu eng")
        show("90B")
        show("Wir empfehlen eine andere Größe als 90A.")

        tapText("Passende Artikel anzeigen")
        fun webUrl(v: View): String? = when (v) {
            is WebView -> shadowOf(v).lastLoadedUrl
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { webUrl(v.getChildAt(it)) }
            else -> null
        }
        runUntil(what = "the products' web page") { webUrl(shell.window.decorView) == "https://127.0.0.1:8089/bh/buegel?size=90B" }
    }
}

/**
 * Opens the guide from its link and answers its steps: size 90 A, a band that fits, [cupFit].
 * The guide's animations play in a loop, so frames wait for the clock instead of moving it on
 * (Robolectric's paused choreographer; it serves the first test of a JVM, and the build runs each
 * test class in its own JVM).
 */
internal fun openGuideAndAnswer(cupFit: String) {
    ShadowChoreographer.setPaused(true)
    ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    GlobalContext.get().get<Navigator>().navigate("app://openBraFittingGuide")
    show("Welche BH-Größe trägst du?")
    setSlider("Unterbrustweite", 5f)
    setSlider("Cupgröße", 0f)
    runUntil(what = "the size 90 A") { "90" in shownTexts() && "A" in shownTexts() }
    tapText("Weiter zur Passform")
    show("Wie sitzt das Unterbrustband?")
    choose("Sitzt gut")
    tapText("Weiter zu den Cups")
    show("Wie sitzen die Cups?")
    choose(cupFit)
    tapText("Weiter zur BH-Art")
    show("Welche BH-Art suchst du?")
    tapText("Empfehlung anzeigen")
}

internal fun show(text: String) = runUntil(what = "\"$text\"") { text in shownTexts() }

/**
 * Taps the fit [option] and waits until the step shows it chosen: the answer reaches the screen
 * only once it is stored, and the recommendation is asked for with the stored answers.
 */
internal fun choose(option: String) {
    tapText(option)
    runUntil(what = "\"$option\" chosen") {
        val node = shownNode(option)?.second
        generateSequence(node) { it.parent }.any { it.config.getOrNull(SemanticsProperties.Selected) == true }
    }
}
