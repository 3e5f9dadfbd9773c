/*
 * Draws the back navigation icon in the account top app bar through the catalog scope, and draws
 * nothing on a top-level screen.
 */
package com.ralnenix.blossom.account.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarNavigationIcon
import com.ralnenix.ogkit.ui.util.resolveResourceId

internal class AccountAppBarNavigationIcon(
    private val isTopLevel: Boolean,
    private val scope: CatalogScope,
    private val onBackClicked: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // On a top-level screen nothing is emitted, so no icon appears and onBackClicked cannot
        // fire from here.
        if (isTopLevel) return
        scope.TopAppBarNavigationIcon(
            modifier = null,
            painter = painterResource(id = LocalContext.current.resolveResourceId()),
            onClick = onBackClicked,
        )
    }
}
