/*
 * Snapshot of both tenants and the link to open after switching tenants.
 */
package com.ralnenix.ogkit.navigation

import android.net.Uri

data class TenantChangeData(
    val targetTenantId: String,
    val targetTenantDisplayName: String?,
    val currentTenantDisplayName: String?,
    val targetUri: Uri,
    val referrerUri: Uri?
)
