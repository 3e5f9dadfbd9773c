/*
 * Holds one fixed composable lambda, run inside a lazy list item, that draws a horizontal divider.
 */
package com.ralnenix.blossom.storefinder.ui.overview.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable

internal object ComposableSingletonsStoreFinderSearchSuggestionsKt {
  @JvmField
  val lambda1930164139: @Composable LazyItemScope.() -> Unit = {
    HorizontalDivider()
  }
}
