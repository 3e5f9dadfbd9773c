/*
 * Returns false as soon as any element of the list is null or blank, otherwise true, which
 * includes an empty list; a non-String element throws ClassCastException when read.
 */
package com.ralnenix.blossom.search.repository;

import java.util.List;

import kotlin.text.StringsKt;

public abstract class SearchRepositoryKt {
  public static final boolean checkNotNullOrBlank(List list) {
    for (String value : (List<String>) list) {
      if (value == null || StringsKt.isBlank(value)) {
        return false;
      }
    }
    return true;
  }
}
