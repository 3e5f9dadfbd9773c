package com.ralnenix.appkit.nativeui.api

import com.apollographql.apollo.annotations.ApolloExperimental
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.apolloStore
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.storePartialResponses
import com.apollographql.apollo.cache.normalized.watch
import com.ralnenix.appkit.base.Result
import com.ralnenix.appkit.nativeui.util.NativeLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

internal class ApolloRepositoryImpl(
    val apolloProvider: ApolloProviderImpl,
    val rateLimiter: RateLimiter,
) {

    @OptIn(ApolloExperimental::class)
    fun <D : Query.Data> queryWithCache(query: Query<D>, fetchPolicy: FetchPolicy = FetchPolicy.CacheAndNetwork): Flow<Result<D>> {
        // Records when this query was last issued, keyed by the query object.
        rateLimiter.timeStamps[query] = rateLimiter.clock.now()

        // logs cache keys and cache size
        NativeLogger.d {
            val apolloClient = apolloProvider.getApolloClient()

            val dump = apolloClient.apolloStore.dump()

            val count = dump.values.sumOf { it.values.size }
            val sizeInBytes = apolloClient.apolloStore.accessCache { cache ->
                cache.dump().values.sumOf { records -> records.values.sumOf { it.sizeInBytes } }
            }

            val substring = "Memory"
            // Only caches whose class simple name contains "Memory" contribute keys to the logged
            // contents.
            val memoryRelatedCacheKeys = dump.entries.filter { it.key.simpleName.orEmpty().contains(substring) }
                .map { it.value.keys.toList() }
                .toString()

            "ApolloCacheDebugInfos(recordCount=$count, sizeInBytes=$sizeInBytes, contents=$memoryRelatedCacheKeys)"
        }

        return apolloProvider.getApolloClient().query(query = query)
            .storePartialResponses(true)
            .fetchPolicy(fetchPolicy)
            .watch()
            .filter { it.data != null }
            .map<_, Result<D>> { Result.Success(it.data!!) }
    }
}
