/*
 * Holds two tests. The first swaps in Koin an assortment repository whose remote part reads its
 * endpoint from a mutable configuration that starts on an endpoint that fails, so the screen shows
 * the error. Switching the endpoint and tapping retry then loads the departments, and navigation
 * events record the URLs that later taps open; the app's repository is put back afterwards. The
 * second decodes an assortment JSON directly and checks how the converter maps tabs, teaser
 * images, sections and unlabelled links.
 */
package com.ralnenix.blossom.assortment

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.startAppProcess
import com.ralnenix.blossom.assortment.api.ApiAssortmentEntry
import com.ralnenix.blossom.assortment.api.AssortmentContributor
import com.ralnenix.blossom.assortment.api.AssortmentRemoteDataSource
import com.ralnenix.blossom.assortment.api.RemoteAssortmentContributor
import com.ralnenix.blossom.assortment.data.ApiAssortmentEntryToUiEntryConverter
import com.ralnenix.blossom.assortment.data.AssortmentRepository
import com.ralnenix.blossom.assortment.data.AssortmentRepositoryImpl
import com.ralnenix.blossom.assortment.data.Tab
import com.ralnenix.blossom.assortment.data.UIAssortmentEntry
import com.ralnenix.blossom.productdetail.openShop
import com.ralnenix.blossom.productdetail.runUntil
import com.ralnenix.blossom.productdetail.shownTexts
import com.ralnenix.blossom.productdetail.tapText
import com.ralnenix.ogkit.base.configuration.getConfigStateFlow
import com.ralnenix.ogkit.base.coroutines.getCoroutineScope
import com.ralnenix.ogkit.base.util.LabelSource
import com.ralnenix.ogkit.base.util.lenientJson
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.Navigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.serialization.builtins.ListSerializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

/**
 * Assortment (job B8): the assortment link shows the error when the assortment service fails, and
 * after a retry the departments it (the stub server) serves; a tap opens a sub-group's items and
 * an item its web page. The service's tree maps to tabs, sections, images and text entries.
 */
@RunWith(RobolectricTestRunner::class)
class AssortmentFromServerTest {

    /**
     * Looks the URL up as a web navigation and navigates to it; the !! fails the test when no
     * navigation matches.
     */
    private fun openAssortment() = GlobalContext.get().get<Navigator>().let { navigator ->
        navigator.getWebNavigation(url = "http://127.0.0.1:8089/assortment", referrer = null)!!.let(navigator::navigate)
    }

    @Test
    fun aFailedLoadShowsTheErrorWhoseRetryShowsTheDepartmentsWhichOpenTheirSubGroupsThenAnItemsPage() {
        openShop()
        val koin = GlobalContext.get()
        // Written from Default-dispatcher threads and read on the test thread, so every access
        // holds this list's lock.
        val opened = mutableListOf<String>()
        val scope = CoroutineScope(Dispatchers.Default)
        // Only Jetpack navigation events carry a URL here; any other kind of navigation content is
        // skipped.
        koin.get<Navigator>().navigationEvents
            .onEach { (it.content as? Navigation.JetpackNavigation)?.url?.let { url -> synchronized(opened) { opened += url } } }
            .launchIn(scope)
        val appRepository = koin.get<AssortmentRepository>()
        // the app's repository, its remote part asking first an endpoint the server does not serve
        // as JSON, then the configured one (with the app's remote part as its cache)
        val config = MutableStateFlow(AssortmentFeatureConfiguration(assortmentEndpoint = "api/no-assortment"))
        // Built from the root scope's own definitions, so only the remote contributor differs from
        // the app's repository.
        val broken = with(koin.scopeRegistry.rootScope) {
            val remote = RemoteAssortmentContributor(
                AssortmentRemoteDataSource(get(), config, getConfigStateFlow()), getCoroutineScope(), config, getConfigStateFlow(),
                get<RemoteAssortmentContributor>(),
            )
            // Keeps every app contributor except the RemoteAssortmentContributor, which the broken
            // one above takes the place of.
            AssortmentRepositoryImpl(
                getAll<AssortmentContributor>().filter { it !is RemoteAssortmentContributor } + remote, get(), get(),
                get(named("assortment_last_selected_item")), get(named("assortment_entry_storage")),
            )
        }
        // Overrides the app's AssortmentRepository definition before the screen opens, so the
        // screen gets the broken repository. The finally block registers the saved instance again.
        loadKoinModules(module { single<AssortmentRepository> { broken } })
        try {
            openAssortment()
            runUntil(what = "the error") { "Da ist etwas schiefgelaufen" in shownTexts() }
            // Switched before the tap so that the retry asks the endpoint the server does serve.
            config.value = AssortmentFeatureConfiguration(assortmentEndpoint = "api/assortment")
            assertTrue(tapText("Erneut versuchen"))
            runUntil(what = "the departments after the retry") { shownTexts().containsAll(listOf("Wäsche", "Bademode", "BHs", "Slips")) }

            assertTrue(tapText("BHs"))
            runUntil(what = "the sub-group's items") { shownTexts().containsAll(listOf("Bügel-BHs", "Bralettes")) }
            assertTrue(tapText("Bügel-BHs"))
            // The item tap is seen only as a navigation event, so the check reads the recorded
            // URLs under the same lock as the collector.
            runUntil(what = "the item's page") { synchronized(opened) { "http://127.0.0.1:8089/waesche/bhs/buegel-bhs" in opened } }
        } finally {
            // Without this, the broken repository would stay in the global Koin context after this
            // test.
            loadKoinModules(module { single { appRepository } })
            // Stops the navigation-event collection started above.
            scope.cancel()
        }
    }

    /**
     * Needs only the started app for its Koin converter; no screen is opened.
     */
    @Test
    fun tabEntriesGroupIntoTabsAndOtherEntriesMapByTheirKind() {
        startAppProcess(ApplicationProvider.getApplicationContext<Application>())
        // Two tab sections (the second marked as default and carrying an l10n key), a link with a
        // teaser, a plain section with one link, and a link with no label.
        val api = lenientJson.decodeFromString(
            ListSerializer(ApiAssortmentEntry.serializer()),
            """[
              {"type":"section","label":"Damen","displayType":{"type":"tab"},"children":[{"type":"link","label":"Kleider","url":"/kleider","displayType":{"type":"highlighted"}}]},
              {"type":"section","l10n":"assortment.men","label":"Herren","displayType":{"type":"tab","defaultSelection":true}},
              {"type":"link","label":"Sale","url":"/sale","teaser":{"url":"/sale.png","style":{"class":"square"}}},
              {"type":"section","label":"Marken","children":[{"type":"link","label":"A","url":"/a"}]},
              {"type":"link","url":"/unlabelled"}
            ]""",
        )
        val ui = GlobalContext.get().get<ApiAssortmentEntryToUiEntryConverter>().convert(api)

        // All tab sections are gathered into one TabContainer, which comes first.
        val tabs = (ui[0] as UIAssortmentEntry.TabContainer).tabs
        // The l10n key wins over the label, so the second tab's label is a ResourceName.
        assertEquals(listOf(LabelSource.String("Damen"), LabelSource.ResourceName("assortment.men")), tabs.map(Tab::labelSource))
        // Only the section with defaultSelection true is the default tab.
        assertEquals(listOf(false, true), tabs.map(Tab::default))
        // The highlighted display type shows as true in the Text entry; the plain link below gives
        // false.
        assertEquals(listOf(UIAssortmentEntry.Text("/kleider", true, emptyList(), LabelSource.String("Kleider"))), tabs[0].children)
        // After the container come only the teased link, as a square image, and the section; the
        // unlabelled link is dropped.
        assertEquals(listOf("Square", "Section"), ui.drop(1).map { it::class.simpleName })
        assertEquals("/sale", (ui[1] as UIAssortmentEntry.Image.Square).targetUrl)
        assertEquals(listOf(UIAssortmentEntry.Text("/a", false, emptyList(), LabelSource.String("A"))), (ui[2] as UIAssortmentEntry.Section).children)
    }
}
