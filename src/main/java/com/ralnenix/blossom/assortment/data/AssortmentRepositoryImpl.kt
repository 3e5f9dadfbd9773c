/*
 * Merges the assortment flows of several contributors into one list, passes it through
 * post-processors in priority order, converts it to UI entries and debounces the result. Two
 * DataStores hold the last selected tab and a map of stored parent entries. getAssortment empties
 * that map first, so keys from earlier store calls stop resolving.
 */
package com.ralnenix.blossom.assortment.data

import androidx.datastore.core.DataStore
import com.ralnenix.blossom.assortment.api.AssortmentContributor
import com.ralnenix.blossom.assortment.api.AssortmentPostProcessor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

class AssortmentRepositoryImpl(
    private val assortmentEntriesContributors: List<AssortmentContributor>,
    private val apiToDomainModelConverter: ApiAssortmentEntryToUiEntryConverter,
    private val assortmentPostProcessor: AssortmentPostProcessor,
    private val dataSourceTab: DataStore<Tab?>,
    private val dataSourceStoredEntry: DataStore<HashMap<String, UIAssortmentEntry.Parent>>,
) : AssortmentRepository {
    override suspend fun getAssortment(): Flow<List<UIAssortmentEntry>> {
        // Previously stored entries are dropped whenever the assortment is reloaded
        dataSourceStoredEntry.updateData { hashMapOf() }

        // Lower priority values come first, so their entries lead the flattened list.
        val assortmentFlows = assortmentEntriesContributors
            .sortedBy { it.priority }
            .map { it.assortment }
            .toTypedArray()

        // combine emits only after every contributor flow has emitted once.
        var assortment = combine(*assortmentFlows) { assortment ->
            assortment.flatMap { it }
        }

        assortmentPostProcessor
            .processors
            .sortedBy { it.priority }
            .forEach {
                // Each processor wraps the previous flow.
                assortment = it(assortment)
            }

        return assortment
            .map {
                apiToDomainModelConverter.convert(it)
            }
            .debounce(100)
    }

    override suspend fun getLastSelectedTabCategory(): Tab? {
        return dataSourceTab.data.firstOrNull()
    }

    override suspend fun getStoredEntryBy(key: String): UIAssortmentEntry.Parent? {
        return dataSourceStoredEntry.data.firstOrNull()?.get(key)
    }

    override suspend fun setLastSelectedTabCategory(tab: Tab) {
        dataSourceTab.updateData { tab }
    }

    override suspend fun store(parent: UIAssortmentEntry.Parent): String {
        // Parents with equal hashCode share a key, so a later store replaces the earlier entry.
        val key = "$DATA_KEY${parent.hashCode()}"
        dataSourceStoredEntry.updateData { HashMap(it.plus(key to parent)) }
        return key
    }

    companion object {
        private const val DATA_KEY = "assortment_entry_"
    }
}
