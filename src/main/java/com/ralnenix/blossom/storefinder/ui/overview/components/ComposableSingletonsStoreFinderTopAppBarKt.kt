/*
 * Holds two composable lambdas that take no arguments and draw nothing when invoked.
 */
package com.ralnenix.blossom.storefinder.ui.overview.components

import androidx.compose.runtime.Composable

internal object ComposableSingletonsStoreFinderTopAppBarKt {
  @JvmField
  val lambda1768708350: @Composable () -> Unit = {}


  @JvmField
  val lambda1082766393: @Composable () -> Unit = {}
}
