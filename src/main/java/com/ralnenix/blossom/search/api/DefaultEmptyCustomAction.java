package com.ralnenix.blossom.search.api;

import com.ralnenix.appkit.base.OperationKt$awaitResult$$inlined$map$1;

public final class DefaultEmptyCustomAction implements SearchCustomActionProvider {

  public static final int $stable = 0;

  @Override
  public OperationKt$awaitResult$$inlined$map$1 getSearchCustomActionFlow() {
    // Each call builds a new OperationKt$awaitResult$$inlined$map$1 from 16 and null.
    return new OperationKt$awaitResult$$inlined$map$1(16, null);
  }
}
