/*
 * Captures a scope, title, icons, menu items, scroll behavior, keys and content for TopAppBar in
 * an object that is itself a composable lambda. The configured bar can then be stored or passed as
 * a @Composable () -> Unit value.
 */
package com.ralnenix.ogkit.ui.catalog.elements.appbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.ralnenix.ogkit.ui.catalog.CatalogScope

public class TopAppBarContent(
    private val scope: CatalogScope,
    private val modifier: Modifier,
    private val title: TopAppBarTitle?,
    private val horizontal: Arrangement.Horizontal,
    private val navigationIcon: @Composable () -> Unit,
    private val items: List<TopAppBarContextMenu.Item>,
    private val scrollBehavior: TopAppBarScrollBehavior?,
    private val keys: Set<String>?,
    private val content: @Composable () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Each invocation forwards the stored values unchanged, so the bar reflects what was
        // captured at construction.
        TopAppBar(
            scope = scope,
            modifier = modifier,
            title = title,
            horizontal = horizontal,
            navigationIcon = navigationIcon,
            items = items,
            scrollBehavior = scrollBehavior,
            keys = keys,
            content = content,
        )
    }
}
