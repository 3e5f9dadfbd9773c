/*
 * Builds the dialog's top app bar with the localized title and a close button that calls the
 * spec's dismiss callback. The bar is padded by the dialog's content padding. It gets an extra 8
 * dp at the top when shown as a popup; outside a popup, it also takes the status bar insets
 * instead.
 */
package com.ralnenix.ogkit.tenantselection

import android.os.Build
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarTitle
import com.ralnenix.blossom.ui.theme.getL10n
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBar

@Composable
internal fun TopAppBarSection(
    contentPadding: PaddingValues,
    isShownAsPopup: Boolean,
    catalogScope: CatalogScope,
    spec: TenantSelectionDialogSpec
) {
    // Uses the same localization key as the accessibility announcement, so the shown and spoken
    // titles come from one entry.
    val title = TopAppBarTitle.Text(getL10n().resolve("countrySelection.title3"))
    catalogScope.TopAppBar(
        modifier = Modifier
            .padding(contentPadding)
            .padding(top = if (isShownAsPopup) 8.dp else 0.dp)
            .let {
                // Outside of a popup the bar is kept clear of the status bar on API 35 and later
                if (!isShownAsPopup && Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                    it.padding(WindowInsets.statusBars.asPaddingValues())
                } else it
            },
        title = title,
        actions = listOf {
            // The close button calls the same dismiss callback that the dialog's own dismiss
            // request uses.
            IconButton(onClick = spec.onDialogDismissed) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        }
    )
}
