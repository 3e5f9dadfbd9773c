/*
 * Empty holder referenced by the static Companion field of CacheHeaders.
 */
package com.apollographql.apollo.cache.normalized.api;

public final class CacheHeaders$Companion {
}
