/*
 * Renders a ListItemSpec through OGListItem, wrapping each of its three strings in its own Text
 * slot and passing the modifier, click handler and icon through unchanged.
 */
package com.ralnenix.ogkit.ui.catalog.elements

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

import com.ralnenix.ogkit.ui.catalog.CatalogScope

internal val listItemLambda: @Composable CatalogScope.(ListItemSpec) -> Unit = { spec ->
    OGListItem(
        modifier = spec.modifier,
        onClick = spec.onClick,
        text = {
            Text(spec.text)
        },
        secondaryText = {
            Text(spec.secondaryText)
        },
        overlineText = {
            Text(spec.overlineText)
        },
        icon = spec.icon,
    )
}
