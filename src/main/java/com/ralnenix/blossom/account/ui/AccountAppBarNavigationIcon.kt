package com.ralnenix.blossom.account.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.room.util.painterResource
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import io.ktor.util.resolveResourceId
import kotlin.TopAppBarNavigationIcon

/**
 * Back icon for the account app bar; top-level screens have nowhere to go back to, so they get no
 * icon.
 */
internal class AccountAppBarNavigationIcon(
    private val isTopLevel: Boolean,
    private val scope: CatalogScope,
    private val onBackClicked: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Returning early emits nothing, leaving the navigation slot empty on top-level screens.
        if (isTopLevel) return
        TopAppBarNavigationIcon(
            scope = scope,
            painter = painterResource(id = resolveResourceId(LocalContext.current)),
            onClick = onBackClicked,
        )
    }
}
