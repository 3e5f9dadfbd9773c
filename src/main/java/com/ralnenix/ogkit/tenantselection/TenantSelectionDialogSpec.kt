package com.ralnenix.ogkit.tenantselection

import com.ralnenix.ogkit.base.tenant.Tenant
import com.ralnenix.ogkit.ui.catalog.ComposableSpec

/**
 * Input for the tenant selection dialog: the tenants to list plus selection and dismiss callbacks.
 */
internal data class TenantSelectionDialogSpec(
    val tenants: List<Tenant>,
    val onTenantSelected: (Tenant) -> Unit,
    val onDialogDismissed: () -> Unit,
) : ComposableSpec
