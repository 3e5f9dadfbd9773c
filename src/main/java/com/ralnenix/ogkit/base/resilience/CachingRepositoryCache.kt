package com.ralnenix.ogkit.base.resilience

import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.serializer

/**
 * [CachingRepository.cache] for a serializable [T], with the serializer taken from the type.
 */
suspend inline fun <reified T> CachingRepository.cache(
    key: String,
    maxCacheAge: Duration,
    scope: CoroutineScope,
    noinline action: suspend () -> Either<T>,
): Either<T> = cache(serializer<T>(), key, maxCacheAge, scope, action)
