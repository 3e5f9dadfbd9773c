/*
 * Pairs a tenant with whether it is the currently selected one.
 */
package com.ralnenix.ogkit.tenantselection

import com.ralnenix.ogkit.base.tenant.Tenant

data class TenantSelectionItem(
    val tenant: Tenant,
    val isCurrent: Boolean
)
