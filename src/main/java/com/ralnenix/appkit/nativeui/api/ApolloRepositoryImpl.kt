package com.ralnenix.appkit.nativeui.api

import com.apollographql.apollo.annotations.ApolloExperimental
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.apolloStore
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.storePartialResponses
import com.apollographql.apollo.cache.normalized.watch
import com.apollographql.apollo.exception.CacheMissException
import com.ralnenix.appkit.base.Result
import com.ralnenix.appkit.base.combineWithPreviousValue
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
            // A cache miss (the cache's part of CacheAndNetwork) waits for the network; other
            // exceptions pass on with the response.
            .filter { it.exception !is CacheMissException }
            // A transport exception wins over data. Data becomes a success even with GraphQL errors
            // (they are only logged); no data at all (an unknown product) becomes a failure.
            .map<_, Result<D>> { response ->
                val errors = response.errors?.map { it.toString() }
                response.exception?.let { Result.Failure(it) }
                    ?: response.data?.let { data ->
                        if (!errors.isNullOrEmpty()) NativeLogger.e { "Response has partial data and errors: ${errors.joinToString(", ")}" }
                        Result.Success(data)
                    }
                    ?: Result.Failure(RuntimeException("Something went wrong:\n$errors"))
            }
            .combineWithPreviousValue()
            // A failure right after a success is dropped, so the content shown stays; a failure
            // after a failure passes on.
            .filter { (previous, new) -> !(previous is Result.Success && new !is Result.Success) }
            .map { (_, new) -> new }
    }
}
