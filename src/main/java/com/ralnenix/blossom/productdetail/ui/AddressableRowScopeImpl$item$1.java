/*
 * Adapts a three-argument content lambda into a two-argument (composer, changed flags) lambda
 * bound to one item. It forwards the item, the composer and a zero flag to content unless the
 * group can be skipped.
 */
package com.ralnenix.blossom.productdetail.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AddressableRowScopeImpl$item$1 implements Function2 {
  final Function3 content;
  final Object item;

  /** Create instance */
  public AddressableRowScopeImpl$item$1(Function3 content, Object item) {
    this.content = content;
    this.item = item;
  }

  @Override
  public final Object invoke(Object composerArg, Object changed) {
    Composer composer = (Composer) composerArg;
    ComposerImpl impl;
    // skip recomposition when nothing changed and the composer allows skipping
    if ((((Number) changed).intValue() & 3) == 2 && (impl = (ComposerImpl) composer).getSkipping()) {
      impl.skipToGroupEnd();
    } else {
      // Passes 0 as the changed flags for item.
      content.invoke(item, composer, 0);
    }
    return Unit.INSTANCE;
  }
}
