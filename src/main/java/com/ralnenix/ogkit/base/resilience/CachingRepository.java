package com.ralnenix.ogkit.base.resilience;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.internal.HashSetSerializer;

public interface CachingRepository {

    /**
     * Caches the value produced by fetch under key for duration, decoding with serializer, within
     * scope.
     */
    Object cache_DIOjvaQ(
            HashSetSerializer serializer,
            String key,
            long duration,
            CoroutineScope scope,
            Function1 fetch,
            Continuation continuation);
}
