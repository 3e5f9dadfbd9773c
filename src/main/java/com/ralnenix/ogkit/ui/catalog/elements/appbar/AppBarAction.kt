/*
 * Holds the data for one app-bar action and turns it into a composable lambda over CatalogScope.
 * When that lambda runs, it resolves the icon and description and passes them to TopAppBarAction
 * with the click handler, badge text and test tag.
 */
package com.ralnenix.ogkit.ui.catalog.elements.appbar

import com.ralnenix.blossom.ui.resolve
import androidx.compose.runtime.Composable
import com.ralnenix.ogkit.base.util.LabelSource
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.theme.AssetDefinition

public data class AppBarAction(
    public val icon: AssetDefinition,
    public val description: LabelSource,
    public val badgeText: String? = null,
    public val testTag: String? = null,
    public val onClickHandler: () -> Unit
) {
    @Composable
    public fun toComposableAction(): @Composable CatalogScope.() -> Unit {
        // The painter and description are resolved inside the returned lambda, so this happens
        // each time the lambda runs in composition, not when toComposableAction is called.
        return {
            TopAppBarAction(
                icon = icon.getPainter(),
                contentDescription = description.resolve(),
                onClick = onClickHandler,
                badgeText = badgeText,
                testTag = testTag
            )
        }
    }
}
