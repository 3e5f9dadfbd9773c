/*
 * Renders the tenant selection dialog from its spec: a large-screen dialog hosts a full-size
 * scaffold of the tenants, and its top bar receives the dialog's padding and popup flag.
 */
package com.ralnenix.ogkit.tenantselection

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.ralnenix.ogkit.ui.compose.LargeScreenDialog
import com.ralnenix.ogkit.ui.catalog.CatalogScope

internal val TenantSelectionDialogLambda: @Composable CatalogScope.(TenantSelectionDialogSpec) -> Unit = { spec ->
    val onDismiss = remember(spec) { { spec.onDialogDismissed() } }
    LargeScreenDialog(onDismissRequest = onDismiss) { isShownAsPopup, contentPadding ->
        TenantSelectionScaffold(
            tenants = spec.tenants,
            onTenantSelected = spec.onTenantSelected,
            topBar = { TopAppBarSection(contentPadding, isShownAsPopup, this, spec) },
            modifier = Modifier.fillMaxSize(),
        )
    }
}
