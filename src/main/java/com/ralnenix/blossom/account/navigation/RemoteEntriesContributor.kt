/*
 * Supplies service navigation entries fetched from a remote endpoint, stored through the delegated
 * caching repository. Each collection of the returned flow resolves the endpoint against the
 * current base URL and feature configuration, then asks the cache for a serialized entry list. The
 * fetch lambda runs according to the cache's own policy within the one-day age limit. A successful
 * result is converted to UI entries. A failure is logged and becomes an empty list, so the flow
 * emits exactly one value per collection.
 */
package com.ralnenix.blossom.account.navigation

import com.ralnenix.blossom.account.AccountFeatureConfiguration
import com.ralnenix.blossom.account.api.ServiceNavigationEntriesApiDataSource
import com.ralnenix.ogkit.base.resilience.CachingRepository
import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.blossom.account.api.ApiServiceEntry
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.resilience.log
import com.ralnenix.ogkit.base.util.absoluteUri
import kotlinx.serialization.builtins.ListSerializer
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow

internal class RemoteEntriesContributor(
    private val serviceNavigationEntriesDataSource: ServiceNavigationEntriesApiDataSource,
    private val converter: ApiServiceEntryToUiServiceEntryConverter,
    private val cachingRepository: CachingRepository,
    private val configFlow: StateFlow<AccountFeatureConfiguration>,
    private val baseUrlFlow: StateFlow<BaseUrlFeatureConfiguration>,
    private val coroutineScope: CoroutineScope,
) : ServiceEntriesContributor, CachingRepository by cachingRepository {

    override val priority: Int = 0

    /**
     * Cold flow: configuration and base URL are read from StateFlow.value when collection starts,
     * so later changes only apply on a new collection.
     */
    override fun entries(): Flow<List<UIServiceEntry>> {
        return flow {
            // The resolved endpoint URL doubles as the cache key
            val remoteCacheKey = with(configFlow.value) {
                baseUrlFlow.value.api.absoluteUri(serviceEndpoint).toString()
            }
            // The entry list is serialized as a list of ApiServiceEntry, and cached values older
            // than one day are not reused; work launched by the cache runs in the injected scope.
            val entriesEither = cache(
                serializer = ListSerializer(ApiServiceEntry.serializer()),
                key = remoteCacheKey,
                maxCacheAge = 1.days,
                scope = coroutineScope,
            ) {
                serviceNavigationEntriesDataSource.getEntries()
            }
            when (entriesEither) {
                is Either.Success -> emit(converter.convert(entriesEither.value))
                is Either.Error -> {
                    // Errors are swallowed here so collectors see an empty menu rather than an
                    // exception.
                    log(entriesEither.error, "Failed to fetch service navigation entries")
                    emit(emptyList<UIServiceEntry>())
                }
            }
        }
    }
}
