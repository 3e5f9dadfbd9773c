package com.ralnenix.blossom.search.ui

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import app.offMain
import com.ralnenix.blossom.productdetail.openShop
import com.ralnenix.blossom.productdetail.runUntil
import com.ralnenix.blossom.productdetail.shownTexts
import com.ralnenix.blossom.productdetail.textFields
import com.ralnenix.blossom.search.repository.SearchRepository
import com.ralnenix.ogkit.base.tenant.TenantRepository
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.search.api.SearchNavigator
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Search (job B7): the shop's search opens the search screen; a typed term shows, once typing
 * pauses and from the minimum length on, the keywords, categories and priced products the
 * suggestions service (the stub server) finds; submitting opens the shop's search page with the
 * term, URL-encoded, which then shows as history until the country changes.
 */
@RunWith(RobolectricTestRunner::class)
class SearchScreenTest {

    @Test
    fun aTypedTermShowsSuggestionsAndASubmittedOneOpensTheSearchPageAndStaysInTheHistoryUntilTheCountryChanges() {
        openShop()
        val koin = GlobalContext.get()
        runBlocking { koin.get<SearchRepository>().deleteHistory() }
        val opened = mutableListOf<String>()
        val scope = CoroutineScope(Dispatchers.Default)
        koin.get<Navigator>().navigationEvents
            .onEach { (it.content as? Navigation.JetpackNavigation)?.url?.let { url -> synchronized(opened) { opened += url } } }
            .launchIn(scope)
        fun field() = textFields().first()
        fun type(term: String) = field().config[SemanticsActions.SetText].action!!(AnnotatedString(term))
        koin.get<SearchNavigator>().open()
        runUntil(what = "the search field") { textFields().isNotEmpty() }

        // no suggestions before typing pauses for the configured 500 ms, however long the service took
        type("bade")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        Thread.sleep(1_000)
        runUntil(what = "the screen settled") { true }
        assertFalse("Badeanzüge" in shownTexts())
        runUntil(what = "the suggestions") {
            shownTexts().let { "Kategorien" in it && "badeanzug" in it && "Badeanzüge" in it && "Musterlabel Badeanzug Marina" in it && it.any { t -> t.startsWith("59,00") } }
        }
        // fewer letters than the minimum three leave the suggestions
        type("ba")
        runUntil(what = "the suggestions gone") { "Badeanzüge" !in shownTexts() }

        type("bade")
        runUntil(what = "the suggestions again") { "Badeanzüge" in shownTexts() }
        field().config[SemanticsActions.OnImeAction].action!!()
        runUntil(what = "the search page") { synchronized(opened) { "https://127.0.0.1:8089/suche?q=bade" in opened } }
        // a term with a space and an ampersand goes into the page's query encoded
        koin.get<SearchNavigator>().open()
        runUntil(what = "the search field again") { textFields().isNotEmpty() }
        type("bh & slip")
        field().config[SemanticsActions.OnImeAction].action!!()
        runUntil(what = "the encoded search page") { synchronized(opened) { "https://127.0.0.1:8089/suche?q=bh%20%26%20slip" in opened } }

        koin.get<SearchNavigator>().open()
        runUntil(what = "the history") { shownTexts().let { "Zuletzt gesucht" in it && "bade" in it } }
        val tenants = koin.get<TenantRepository>()
        try {
            offMain { tenants.setTenantId("at") }
            runUntil(what = "the history cleared") { shownTexts().let { "Zuletzt gesucht" !in it && "Geben Sie einen Suchbegriff, eine Marke oder eine Artikelnummer ein." in it } }
        } finally {
            offMain { tenants.setTenantId("de") }
            scope.cancel()
        }
    }
}
