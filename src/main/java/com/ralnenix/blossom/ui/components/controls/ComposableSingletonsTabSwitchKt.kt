/*
 * Shared no-op composable lambdas, one with no arguments and one taking a list; neither draws
 * anything.
 */
package com.ralnenix.blossom.ui.components.controls

import androidx.compose.runtime.Composable

object ComposableSingletonsTabSwitchKt {
    internal val emptyContent: @Composable () -> Unit = {}

    internal val emptyListContent: @Composable (List<*>) -> Unit = {}
}
