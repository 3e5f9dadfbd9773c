/*
 * Shows tenant selection inside a LargeScreenDialog. The composable first announces the localized
 * title to accessibility services. It then hands the spec's tenants and selection callback to
 * TenantSelectionScaffold, along with a top app bar with a close icon and a localized disclaimer.
 * Dismissing the dialog and tapping the close icon both end in the spec's onDialogDismissed.
 */
package com.ralnenix.blossom.ogkitcompat.onboarding.components

import android.os.Build
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import com.ralnenix.blossom.ui.theme.getL10n
import com.ralnenix.ogkit.tenantselection.Disclaimer
import com.ralnenix.ogkit.tenantselection.TenantSelectionDialogSpec
import com.ralnenix.ogkit.tenantselection.TenantSelectionScaffold
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBar
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarNavigationIcon
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarTitle
import com.ralnenix.ogkit.ui.theme.LocalOGAssets
import com.ralnenix.ogkit.ui.theme.LocalOGTypography
import com.ralnenix.ogkit.ui.compose.LargeScreenDialog

object `ComposableSingletons$TenantSelectionDialogKt` {
    @JvmStatic
    internal val `lambda$315417855`: @Composable CatalogScope.(TenantSelectionDialogSpec) -> Unit = { spec ->
        LargeScreenDialog({ spec.onDialogDismissed() }, 0f, null) { isShownAsPopup, contentPadding ->
            val view = LocalView.current
            // Resolved once and shared by the announcement and the disclaimer, while the app bar
            // title resolves its own copy.
            val localization = getL10n()
            // Announce the dialog title to accessibility services when it is shown
            LaunchedEffect(view) {
                // Keyed on the view, so the announcement runs again only if the hosting view
                // changes, not on each recomposition.
                view.announceForAccessibility(localization.resolve("countrySelection.title"))
            }
            // The scaffold's modifier marks the status bar insets as consumed for its descendants.
            TenantSelectionScaffold(
                spec.tenants,
                spec.onTenantSelected,
                {
                    val title = TopAppBarTitle.Text(getL10n().resolve("countrySelection.title"))
                    // In a popup, the bar gets 8 dp above contentPadding; full screen, it gets
                    // none.
                    var modifier = Modifier
                        .padding(contentPadding)
                        .padding(top = if (isShownAsPopup) 8.dp else 0.dp)
                    // Outside a popup the app bar clears the status bar itself on API 35+
                    if (!isShownAsPopup && Build.VERSION.SDK_INT >= 35) {
                        // For example, a full-screen dialog on API 35 with a 24 dp status bar gets
                        // 24 dp more top padding, while API 34 or popup mode gets nothing here.
                        modifier = modifier.padding(WindowInsets.statusBars.asPaddingValues())
                    }
                    TopAppBar(
                        modifier = modifier,
                        title = title,
                        navigationIcon = {
                            TopAppBarNavigationIcon(
                                null,
                                LocalOGAssets.current.icons.close.getPainter(),
                                spec.onDialogDismissed
                            )
                        }
                    )
                },
                Modifier.consumeWindowInsets(WindowInsets.statusBars),
                Disclaimer(localization.resolve("countrySelection.hint"), LocalOGTypography.current.copy.S)
            )
        }
    }
}
