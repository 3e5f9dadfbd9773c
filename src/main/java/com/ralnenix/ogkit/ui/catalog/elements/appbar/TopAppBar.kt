/*
 * Wraps the Material3 top app bar for catalog screens. TopAppBar maps each TopAppBarTitle variant
 * to plain text, the theme's navigation bar logo or custom content, and passes the navigation slot
 * and every action through in list order. TopAppBarNavigationIcon builds a button for that
 * navigation slot.
 */
package com.ralnenix.ogkit.ui.catalog.elements.appbar

import androidx.compose.foundation.Image
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope

/**
 * A Material3 top app bar showing [title], the [navigationIcon] slot and the [actions] in order.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CatalogScope.TopAppBar(
    title: TopAppBarTitle,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit = {},
    actions: List<@Composable () -> Unit> = emptyList(),
) {
    // Fully qualified so the call reaches Material3's TopAppBar and not this file's function of
    // the same name.
    androidx.compose.material3.TopAppBar(
        title = {
            when (title) {
                is TopAppBarTitle.Text -> Text(title.text)
                // Logo is an object, so it is matched by equality rather than by is; its null
                // content description keeps the image from being announced.
                TopAppBarTitle.Logo -> Image(
                    painter = Theme.assets.logo.navigationBar.getPainter(),
                    contentDescription = null,
                )
                is TopAppBarTitle.TitleComposable -> title.content()
            }
        },
        modifier = modifier,
        navigationIcon = navigationIcon,
        actions = { actions.forEach { it() } },
    )
}

/**
 * An icon button for the top app bar's navigation slot; without [onClick] it is disabled.
 */
@Composable
fun CatalogScope.TopAppBarNavigationIcon(
    modifier: Modifier?,
    painter: Painter?,
    onClick: (() -> Unit)?,
) {
    // IconButton always needs a click lambda, so a null onClick becomes a no-op here, and enabled
    // = false keeps the button from being pressed.
    IconButton(
        onClick = { onClick?.invoke() },
        modifier = modifier ?: Modifier,
        enabled = onClick != null,
    ) {
        // Without a painter the button stays empty but still takes its place in the slot.
        if (painter != null) Icon(painter = painter, contentDescription = null)
    }
}
