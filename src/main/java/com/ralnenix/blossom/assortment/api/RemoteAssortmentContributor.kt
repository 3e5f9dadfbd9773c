/*
 * Turns the configured assortment endpoint into a single-emission flow of API entries. Each
 * collection builds an absolute URL from the current base URL and endpoint setting, then fetches
 * through the delegated caching repository, using that URL as the key and a one-day maximum age.
 * An error result is emitted as an empty collection, not rethrown.
 */
package com.ralnenix.blossom.assortment.api

import com.ralnenix.blossom.assortment.AssortmentFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.resilience.CachingRepository
import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.base.resilience.cache
import com.ralnenix.ogkit.base.util.absoluteUri

import kotlin.time.Duration.Companion.days

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow

public class RemoteAssortmentContributor(
    private val assortmentRemoteDataSource: AssortmentRemoteDataSource,
    private val coroutineScope: CoroutineScope,
    private val configFlow: StateFlow<AssortmentFeatureConfiguration>,
    private val baseUrlFlow: StateFlow<BaseUrlFeatureConfiguration>,
    cachingRepository: CachingRepository,
) : CachingRepository by cachingRepository, AssortmentContributor {
    override val assortment: Flow<Collection<ApiAssortmentEntry>>
        get() = flow {
            // Both StateFlows are read by their current value when collection starts, so a config
            // change only affects the next collection; a null endpoint resolves against the base
            // API URI as an empty string.
            val assortmentUrl = baseUrlFlow.value.api.let {
                it.absoluteUri(configFlow.value.assortmentEndpoint.orEmpty()).toString()
            }
            // Keying by the resolved URL gives each base URL and endpoint pair its own cache
            // entry.
            val set: Collection<ApiAssortmentEntry> = when (
                val result = this@RemoteAssortmentContributor.cache(
                    key = assortmentUrl,
                    maxCacheAge = 1.days,
                    scope = coroutineScope,
                ) { assortmentRemoteDataSource.getAssortment() }
            ) {
                is Either.Success -> result.value

                is Either.Error -> emptyList()

            }
            emit(value = set)
        }

    override val priority: Int
        get() = 10
}
