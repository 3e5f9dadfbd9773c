package com.ralnenix.blossom.assortment.data

import com.ralnenix.blossom.assortment.AssortmentFeatureConfiguration
import com.ralnenix.blossom.assortment.api.ApiAssortmentEntry
import com.ralnenix.blossom.assortment.api.AssortmentContributor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Provides the static top assortment entries taken from the configuration.
 *
 * @param configFlow a flow of the configuration
 */
internal class TopConfigurationAssortmentContributor(
    private val configFlow: Flow<AssortmentFeatureConfiguration>,
) : AssortmentContributor {
    /**
     * Each emission of the configuration yields its current top entries, so a changed
     * configuration replaces the whole list.
     */
    override val assortment: Flow<List<ApiAssortmentEntry>>
        get() = configFlow.map { it.staticEntriesTop }
    /**
     * Set to 0, against 100 for the bottom contributor, so these entries come before those if
     * contributors are merged by priority.
     */
    override val priority: Int
        get() = 0
}
