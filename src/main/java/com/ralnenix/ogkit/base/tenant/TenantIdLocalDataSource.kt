/*
 * Exposes a DataStore holding a nullable tenant id as a flow, and replaces the stored value
 * wholesale on each write.
 */
package com.ralnenix.ogkit.base.tenant

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow

internal class TenantIdLocalDataSource(private val dataSource: DataStore<String?>) {

    val tenantId: Flow<String?> = dataSource.data

    suspend fun setTenantId(tenantId: String?) {
        dataSource.updateData { tenantId }
    }
}
