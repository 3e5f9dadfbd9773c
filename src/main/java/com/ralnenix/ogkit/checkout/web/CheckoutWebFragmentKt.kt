/*
 * Builds the checkout top bar with a localized title, a close icon that calls onClose, and an
 * empty list of actions.
 */
package com.ralnenix.ogkit.checkout.web

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBar
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarNavigationIcon
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarTitle
import de.heine.mobile.R

/**
 * The app bar and its icon are built as extensions of the given CatalogScope, so the caller must
 * pass the scope it renders in.
 */
@Composable
internal fun CheckoutTitle(
    scope: CatalogScope,
    onClose: () -> Unit,
) = scope.TopAppBar(
    title = TopAppBarTitle.fromString(stringResource(R.string.checkout_title)),
    navigationIcon = {
        scope.TopAppBarNavigationIcon(
            null,
            painter = Theme.assets.__24x24.closer.primary.getPainter(),
            onClick = onClose,
        )
    },
    actions = emptyList(),
)
