/*
 * Empty holder referenced by the static Companion field of NormalizedCache.
 */
package com.apollographql.apollo.cache.normalized.api;

public final class NormalizedCache$Companion {
}
