/*
 * Shows the country selection screen, records a screen-view event when composed, and passes the
 * shared tenant-selection component an app bar header and a disclaimer built from a localized hint
 * and a theme text style.
 */
package com.ralnenix.blossom.account.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.ralnenix.appkit.tracking.compose.TrackEvent
import com.ralnenix.appkit.tracking.event.View
import de.heine.mobile.R
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.blossom.ui.theme.getL10n
import com.ralnenix.ogkit.tenantselection.Disclaimer
import com.ralnenix.ogkit.tenantselection.TenantSelectionScreen
import com.ralnenix.ogkit.ui.catalog.LocalCatalogScope
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarTitle

import org.koin.compose.viewmodel.koinViewModel
import com.ralnenix.ogkit.ui.catalog.elements.appbar.OGKitTopAppBar

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TenantSelectionScreen() {
    val scope = LocalCatalogScope.current
    // Getting the view model here ties it to this screen, so its init starts reacting to base-URL
    // changes even though nothing below reads it.
    val viewModel = koinViewModel<TenantSelectionViewModel>()
    TrackEvent(View.Screen.CountryScreen)

    val appName = getL10n().resolve("countrySelection.hint")
    // Despite its name, this value is the copy text style from the theme typography, and it is
    // passed into the disclaimer.
    val primaryColor = Theme.typography.copy.s
    TenantSelectionScreen(
        header = {
            scope.OGKitTopAppBar(
                title = TopAppBarTitle.fromString(stringResource(id = R.string.countrychange_screen_title))
            )
        },
        disclaimer = Disclaimer(appName, primaryColor)
    )
}
