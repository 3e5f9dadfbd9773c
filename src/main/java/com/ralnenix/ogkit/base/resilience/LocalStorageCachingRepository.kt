package com.ralnenix.ogkit.base.resilience

import kotlin.time.Duration
import kotlin.time.toJavaDuration

import java.time.LocalDateTime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.produce
import kotlinx.serialization.KSerializer

import timber.log.Timber

/**
 * Uses the given [CachingLocalDataSource] to implement a simple caching mechanism. On every request,
 * the supplier is called and a cached value that is not older than the maximum cache age is read at the
 * same time. Whichever result arrives first is returned. Successful supplier results are stored in the
 * cache; if the supplier fails, a still valid cached value is used instead of the error.
 */
internal class LocalStorageCachingRepository(val dataSource: CachingLocalDataSource) : CachingRepository {

    private suspend fun <T> getFromCache(
        key: String,
        serializer: KSerializer<T>,
        maxCacheAge: Duration
    ): T? {
        val entry = (dataSource.readCachedData(key, serializer) as? Either.Success)?.value
        if (entry == null) return null
        val now = LocalDateTime.now()
        val maxAge = maxCacheAge.toJavaDuration()
        val oldestValidAge = now.minus(maxAge)
        // Valid only if stored after now minus maxCacheAge; with a 10 minute age, an entry stored
        // 11 minutes ago yields null.
        @Suppress("UNCHECKED_CAST")
        return if (oldestValidAge.isBefore(entry.timestamp)) entry.value as T else null
    }

    override suspend fun <T> cache(
        serializer: KSerializer<T>,
        key: String,
        maxCacheAge: Duration,
        scope: CoroutineScope,
        action: suspend () -> Either<T>
    ): Either<T> {
        val channel = scope.produce<Either<T>> {
            val cacheJob = launch {
                // Yields once so the producer can start actionJob before the cache read runs.
                delay(0)
                try {
                    val cachedData = getFromCache(key, serializer, maxCacheAge)
                    if(cachedData != null) {
                        this@produce.send(Either.Success(cachedData))
                    }
                } catch (e: Exception) {
                    Timber.i("Error while getting data from cache", e)
                }
            }

            // Launched in the outer scope, not the producer, so that cancelling the channel after
            // the first value does not abort the supplier before its result is saved to the cache.
            val actionJob = scope.launch {
                val result = when (val actionResult = action.invoke()) {
                    is Either.Success -> {
                        dataSource.saveCacheEntry(key, actionResult.value, serializer)
                        Either.Success(actionResult.value)
                    }

                    is Either.Error -> {
                        val cachedData = try {
                            getFromCache(key, serializer, maxCacheAge)
                        } catch (e: Exception) {
                            Timber.i("Error while getting data from cache", e)
                            null
                        }
                        // A supplier error is returned only when no valid cached value exists.
                        if (cachedData != null) Either.Success(cachedData) else Either.Error(
                            actionResult.error
                        )
                    }
                }
                if (!this@produce.isClosedForSend) {
                    this@produce.send(result)
                }
            }
            joinAll(cacheJob, actionJob)
        }
        // Takes whichever result arrives first: a valid cached value or the supplier result.
        val result: Either<T> = channel.receive()
        // Cancelling stops the producer coroutine and its children (cacheJob) once the first value
        // is taken. actionJob runs in the outer scope, so its save still finishes, and its send is
        // skipped because the channel is closed.
        channel.cancel()

        return result
    }
}
