/*
 * Wraps a header map that is passed along with cache lookups such as loadRecord; NONE is one
 * shared instance built over Kotlin's empty map, for calls that carry no headers.
 */
package com.apollographql.apollo.cache.normalized.api;

import java.util.Map;

import kotlin.collections.EmptyMap;

public final class CacheHeaders {
  public static final CacheHeaders$Companion Companion = new CacheHeaders$Companion();
  public static final CacheHeaders NONE = new CacheHeaders(EmptyMap.INSTANCE);
  public final Object headerMap;

  public CacheHeaders(Map headerMap) {
    this.headerMap = headerMap;
  }
}
