package com.ralnenix.blossom.productdetail.ui

import androidx.compose.runtime.Composable

internal class AddressableRowScopeImpl : AddressableRowScope {
    /**
     * Entries keep the order of item() calls. This is the live list itself, so later item() calls
     * show up in it.
     */
    val items = mutableListOf<@Composable () -> Unit>()

    /** Binds the item to its content so that it can be stored and run without arguments. */
    override fun <T> item(item: T, content: @Composable (T) -> Unit) {
        items.add { content(item) }
    }
}
