/*
 * Declares the builder through which callers add items, each rendered by its composable content.
 */
package com.ralnenix.blossom.productdetail.ui

import androidx.compose.runtime.Composable

internal interface AddressableRowScope {

    fun <T> item(item: T, content: @Composable (T) -> Unit)
}
