package com.ralnenix.ogkit.tenantselection

import com.ralnenix.ogkit.ui.catalog.ComposableSpec

/**
 * Input for the tenant selection dialog: the tenant items to list plus selection and dismiss callbacks.
 */
internal data class TenantSelectionDialogSpec(
    val tenants: List<TenantSelectionItem>,
    val onTenantSelected: (TenantSelectionItem) -> Unit,
    val onDialogDismissed: () -> Unit,
) : ComposableSpec
