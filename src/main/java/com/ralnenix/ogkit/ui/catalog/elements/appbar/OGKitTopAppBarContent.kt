/*
 * Wraps a full set of top app bar arguments in an object that is itself a composable lambda. The
 * bar can then be handed around as a @Composable () -> Unit value and drawn later by calling it.
 * Each call forwards the stored arguments unchanged to OGKitTopAppBar.
 */
package com.ralnenix.ogkit.ui.catalog.elements.appbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import com.ralnenix.ogkit.ui.catalog.CatalogScope

/**
 * The values are fixed at construction, so a caller that needs different settings must build a new
 * instance.
 */
public class OGKitTopAppBarContent(
    private val scope: CatalogScope,
    private val title: TopAppBarTitle?,
    private val modifier: Modifier,
    private val horizontal: Arrangement.Horizontal,
    private val navigationIcon: @Composable () -> Unit,
    private val items: List<TopAppBarContextMenu.Item>,
    private val scrollBehavior: TopAppBarScrollBehavior?,
    private val keys: Set<String>?,
    private val content: @Composable () -> Unit,
    private val navigationIconEndPadding: Dp,
    private val mainAppBarHeight: Dp
) : @Composable () -> Unit{

    @Composable
    override fun invoke() {
        OGKitTopAppBar(
            scope = scope,
            title = title,
            modifier = modifier,
            horizontal = horizontal,
            navigationIcon = navigationIcon,
            items = items,
            scrollBehavior = scrollBehavior,
            keys = keys,
            content = content,
            navigationIconEndPadding = navigationIconEndPadding,
            mainAppBarHeight = mainAppBarHeight
        )
    }
}
