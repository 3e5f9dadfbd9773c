package com.ralnenix.blossom.account.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.ralnenix.appkit.l10n.getString
import com.ralnenix.appkit.tracking.event.View
import com.ralnenix.blossom.account.R
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.blossom.ui.theme.l10n
import com.ralnenix.ogkit.tenantselection.Disclaimer
import com.ralnenix.blossom.account.ui.TenantSelectionScreen
import com.ralnenix.ogkit.ui.catalog.LocalCatalogScope
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarTitle

import org.koin.compose.viewmodel.koinViewModel
import com.ralnenix.ogkit.ui.catalog.elements.appbar.OGKitTopAppBar

/**
 * Screen-level wrapper that resolves the view model, tracks the country screen view and feeds the
 * shared tenant selection screen its app bar and disclaimer.
 */
@Composable
fun TenantSelectionScreen() {
    val scope = LocalCatalogScope.current
    // The view model is requested here, though not passed on, so its region-change handling runs
    // while this screen is shown.
    val viewModel = koinViewModel<TenantSelectionViewModel>()
    TrackEvent(View.Screen.CountryScreen)

    val appName = l10n.getString("countrySelection.hint")
    val primaryColor = Theme.typography.copy.s
    // Resolves to the overload taking topBar and disclaimer, not to this function.
    TenantSelectionScreen(
        topBar = {
            scope.OGKitTopAppBar(
                title = TopAppBarTitle.fromString(stringResource(id = R.string.countrychange_screen_title))
            )
        },
        disclaimer = Disclaimer(appName, primaryColor)
    )
}
