package com.ralnenix.blossom.productdetail.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.ralnenix.appkit.nativeui.model.domain.Review;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

public final class AddressableRowScopeImpl implements AddressableRowScope {
  /**
   * Entries keep the order of item() calls.
   */
  private final List<Function2> items = new ArrayList<>();

  @Override
  public final void item(Review review, ComposableLambdaImpl content) {
    items.add(
        new ComposableLambdaImpl(new AddressableRowScopeImpl$item$1(content, review), -2004460875, true)
    );
  }

  /**
   * This returns the live list itself, so later item() calls show up in it.
   */
  public final List getItems() {
    return items;
  }
}
