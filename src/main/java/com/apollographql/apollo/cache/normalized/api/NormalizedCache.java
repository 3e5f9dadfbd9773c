/*
 * Abstract cache whose subclasses look up a Record by key under given headers; nextCache links to
 * a MemoryCache.
 */
package com.apollographql.apollo.cache.normalized.api;

public abstract class NormalizedCache {
  public static final NormalizedCache$Companion Companion = new NormalizedCache$Companion();
  public MemoryCache nextCache;

  public abstract Record loadRecord(String key, CacheHeaders cacheHeaders);
}
