package com.ralnenix.blossom.assortment.data

import com.ralnenix.blossom.assortment.AssortmentFeatureConfiguration
import com.ralnenix.blossom.assortment.api.ApiAssortmentEntry
import com.ralnenix.blossom.assortment.api.AssortmentContributor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Provides the static bottom assortment entries taken from the configuration.
 *
 * @param configFlow a flow of the configuration
 */
internal class BottomConfigurationAssortmentContributor(
    private val configFlow: Flow<AssortmentFeatureConfiguration>,
) : AssortmentContributor {
    /**
     * The getter maps the config flow again on every read, so each access returns a fresh cold
     * flow that emits the bottom entries whenever the configuration emits.
     */
    override val assortment: Flow<List<ApiAssortmentEntry>>
        get() = configFlow.map { it.staticEntriesBottom }
    /**
     * Set to 100, against 0 for the top contributor, so these entries are ordered after them if
     * contributors are merged by priority.
     */
    override val priority: Int
        get() = 100
}
