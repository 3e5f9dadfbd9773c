/*
 * Checks the app's search history repository from Koin after a full app start. The history is
 * cleared and then filled with keyword and category items. After each step the flow's first value
 * is read to check the order, how a repeated term is replaced, the cap and the final deletion.
 */
package com.ralnenix.blossom.search.repository

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.startAppProcess
import com.ralnenix.blossom.search.ui.SearchItem
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** Search history (job B7): the app's repository keeps the latest searches first, once each. */
@RunWith(RobolectricTestRunner::class)
class SearchRepositoryImplTest {

    @Test
    fun aRepeatedSearchMovesToTheTopOtherKindsStaySeparateAndTheListIsCapped() = runBlocking {
        startAppProcess(ApplicationProvider.getApplicationContext<Application>())
        val repository = GlobalContext.get().get<SearchRepository>()
        // Cleared first so that entries left by earlier tests in the same process cannot change
        // the expected lists.
        repository.deleteHistory()

        repository.saveItemToHistory(SearchItem.Keyword("app://s/kleid", "Kleid"))
        repository.saveItemToHistory(SearchItem.Keyword("app://s/schuhe", "Schuhe"))
        repository.saveItemToHistory(SearchItem.Keyword("app://s/kleid2", "kleid"))
        repository.saveItemToHistory(SearchItem.Category("app://c/schuhe", "Schuhe", "Damen"))
        // Newest first: the lower-case kleid replaced the earlier Kleid keyword, while the
        // category Schuhe stays beside the keyword Schuhe.
        assertEquals(listOf("Schuhe", "kleid", "Schuhe"), repository.history.first().items.map { it.title })
        assertEquals("app://s/kleid2", repository.history.first().items[1].item.url)

        // the default configuration keeps five
        listOf("a", "b", "c", "d").forEach { repository.saveItemToHistory(SearchItem.Keyword("app://s/$it", it)) }
        // Four more items push the total to seven, so the two oldest (the keywords kleid and
        // Schuhe) drop out.
        assertEquals(listOf("d", "c", "b", "a", "Schuhe"), repository.history.first().items.map { it.title })

        repository.deleteHistory()
        assertEquals(emptyList<Any>(), repository.history.first().items)
    }
}
