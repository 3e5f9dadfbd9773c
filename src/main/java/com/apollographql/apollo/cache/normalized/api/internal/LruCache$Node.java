/*
 * List node pairing a key with a MemoryCache entry, chained both ways through next and prev.
 */
package com.apollographql.apollo.cache.normalized.api.internal;

import com.apollographql.apollo.cache.normalized.api.MemoryCache$CacheEntry;

public final class LruCache$Node {
  public Object key;
  public LruCache$Node next;
  public LruCache$Node prev;
  public MemoryCache$CacheEntry value;
}
