package com.ralnenix.blossom.assortment.data

import com.ralnenix.blossom.assortment.api.ApiAssortmentEntry

import kotlinx.coroutines.flow.Flow

/**
 * A repository for managing assortment entries.
 */
public interface AssortmentRepository {

    /**
     * Retrieves the assortment entries.
     *
     * @return A flow of lists of [UIAssortmentEntry].
     */
    public suspend fun getAssortment(): Flow<List<UIAssortmentEntry>>

    /**
     * Retrieves an assortment entry by its URL.
     *
     * @param url The URL of the assortment entry to retrieve.
     * @return The assortment entry with the given URL, or null if not found.
     */
    public suspend fun getStoredEntryBy(url: String): UIAssortmentEntry.Parent?

    /**
     * Stores an assortment entry.
     *
     * @param entry The assortment entry to store.
     * @return The key under which the entry was stored.
     */
    public suspend fun store(entry: UIAssortmentEntry.Parent): String

    /**
     * Retrieves the last selected tab category.
     *
     * @return The last selected tab category, or null if none has been selected.
     */
    public suspend fun getLastSelectedTabCategory(): Tab?

    /**
     * Sets the last selected tab category.
     *
     * @param tab The tab to set as the last selected tab category.
     */
    public suspend fun setLastSelectedTabCategory(tab: Tab)
}
