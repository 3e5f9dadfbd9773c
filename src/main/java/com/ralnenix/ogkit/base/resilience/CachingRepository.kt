package com.ralnenix.ogkit.base.resilience

import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.KSerializer

interface CachingRepository {

    /**
     * Caches the value produced by action under key for maxCacheAge, decoding with serializer,
     * within scope.
     */
    suspend fun <T> cache(
        serializer: KSerializer<T>,
        key: String,
        maxCacheAge: Duration,
        scope: CoroutineScope,
        action: suspend () -> Either<T>,
    ): Either<T>
}
