package com.ralnenix.appkit.nativeui.api

import com.apollographql.apollo.cache.normalized.FetchPolicy

/**
 * The Apollo fetch policy of the same name as this cache policy.
 */
internal fun NativeApi.CachePolicy.toFetchPolicy(): FetchPolicy = when (this) {
    NativeApi.CachePolicy.CacheOnly -> FetchPolicy.CacheOnly
    NativeApi.CachePolicy.CacheFirst -> FetchPolicy.CacheFirst
    NativeApi.CachePolicy.CacheAndNetwork -> FetchPolicy.CacheAndNetwork
}
