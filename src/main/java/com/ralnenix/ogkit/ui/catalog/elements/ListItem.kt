package com.ralnenix.ogkit.ui.catalog.elements

import androidx.compose.foundation.clickable
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ralnenix.ogkit.ui.catalog.ComposableSpec

/** A list item of the element catalog: three lines of text, an optional icon and click. */
class ListItemSpec(
    val modifier: Modifier,
    val onClick: (() -> Unit)?,
    val text: String,
    val secondaryText: String,
    val overlineText: String,
    val icon: (@Composable () -> Unit)?,
) : ComposableSpec

/** A Material3 list item; clickable only with an [onClick]. */
@Composable
fun OGListItem(
    modifier: Modifier,
    onClick: (() -> Unit)?,
    text: @Composable () -> Unit,
    secondaryText: @Composable () -> Unit,
    overlineText: @Composable () -> Unit,
    icon: (@Composable () -> Unit)?,
) {
    ListItem(
        headlineContent = text,
        modifier = if (onClick != null) modifier.clickable(onClick = onClick) else modifier,
        overlineContent = overlineText,
        supportingContent = secondaryText,
        leadingContent = icon,
    )
}
