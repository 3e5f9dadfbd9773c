/*
 * Opens the shop and installs a repository whose only contributor emits a fixed two-tab
 * assortment. It then opens the assortment page, checks that the tab marked default shows its
 * entries first, and checks that tapping the other tab swaps them.
 */
package com.ralnenix.blossom.assortment

import com.ralnenix.blossom.assortment.api.ApiAssortmentEntry
import com.ralnenix.blossom.assortment.api.AssortmentContributor
import com.ralnenix.blossom.assortment.data.AssortmentRepository
import com.ralnenix.blossom.assortment.data.AssortmentRepositoryImpl
import com.ralnenix.blossom.productdetail.openShop
import com.ralnenix.blossom.productdetail.runUntil
import com.ralnenix.blossom.productdetail.shownTexts
import com.ralnenix.blossom.productdetail.tapText
import com.ralnenix.ogkit.base.util.lenientJson
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.navigation.navigate
import kotlinx.coroutines.flow.flowOf
import kotlinx.serialization.builtins.ListSerializer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

/**
 * Assortment (job B8), in a test JVM of its own, as the app's assortment outlives a test: tab
 * sections show as a tab switch over the default tab's entries, and a tap on another tab shows
 * that tab's entries.
 */
@RunWith(RobolectricTestRunner::class)
class AssortmentTabsTest {

    @Test
    fun aTapOnATabShowsItsEntries() {
        openShop()
        val koin = GlobalContext.get()
        val api = lenientJson.decodeFromString(
            ListSerializer(ApiAssortmentEntry.serializer()),
            """[
              {"type":"section","label":"Damen","displayType":{"type":"tab"},"children":[{"type":"link","label":"Kleider","url":"/kleider"}]},
              {"type":"section","label":"Herren","displayType":{"type":"tab","defaultSelection":true},"children":[{"type":"link","label":"Hemden","url":"/hemden"}]}
            ]""",
        )
        // Built from the root scope's definitions like the app's repository, but with this single
        // contributor, so the page shows only these two tabs.
        val tabbed = with(koin.scopeRegistry.rootScope) {
            val contributor = object : AssortmentContributor {
                override val priority = 0
                // Emits the decoded list once; with no other contributor, the priority ranks
                // against nothing.
                override val assortment = flowOf(api)
            }
            AssortmentRepositoryImpl(
                listOf(contributor), get(), get(), get(named("assortment_last_selected_item")), get(named("assortment_entry_storage")),
            )
        }
        // Not put back afterwards; this class runs in a JVM of its own.
        loadKoinModules(module { single<AssortmentRepository> { tabbed } })
        koin.get<Navigator>().navigate("http://127.0.0.1:8089/assortment")
        // Both tab labels are shown, but of the entries only the default tab's "Hemden".
        runUntil(what = "the default tab's entries") { shownTexts().containsAll(listOf("Damen", "Herren", "Hemden")) }
        // Checked only after the wait, once the default tab has rendered, so the other tab's entry
        // is surely absent.
        assertFalse("Kleider" in shownTexts())
        assertTrue(tapText("Damen"))
        // One condition covers both sides: the tapped tab's entry appears and the previous tab's
        // entry is gone.
        runUntil(what = "the other tab's entries") { "Kleider" in shownTexts() && "Hemden" !in shownTexts() }
    }
}
