/*
 * A composable wrapper that draws the account top app bar with a title already resolved to a
 * string, forwarding the back callback and top-level flag unchanged to AccountAppBar.
 */
package com.ralnenix.blossom.account.ui

import androidx.compose.runtime.Composable
import com.ralnenix.ogkit.ui.catalog.CatalogScope

internal class NavigationEntriesListContent(
    private val scope: CatalogScope,
    private val resolvedTitleString: String,
    private val isTopLevel: Boolean,
    private val onBackClicked: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        AccountAppBar(
            scope = scope,
            title = resolvedTitleString,
            onBackClicked = onBackClicked,
            isTopLevel = isTopLevel,
        )
    }
}
