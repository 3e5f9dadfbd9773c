/*
 * Resolves the active tenant from a stored id, falling back to the system-locale tenant, then a
 * tenant flagged as default, then the first listed tenant, and persists any fallback choice.
 */
package com.ralnenix.ogkit.base.tenant

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

internal class TenantRepositoryImpl(
    private val localDataSource: TenantIdLocalDataSource,
    private val tenantsProvider: AssetsFilesTenantsProvider,
    private val systemLocaleTenantMapping: SystemLocaleTenantMapping,
    private val coroutineScope: CoroutineScope,
) : TenantRepository {

    /**
     * The write runs asynchronously on the scope, so tenantFlow shows the change only after the
     * DataStore emits the new id.
     */
    override fun setTenantId(id: String?) {
        coroutineScope.launch {
            localDataSource.setTenantId(id)
        }
    }

    override val tenantFlow: StateFlow<Tenant> = localDataSource.tenantId.map { tenantId ->
        tenantId?.let { tenantsProvider.findTenantById(it) } ?: run {
            val tenant = systemLocaleTenantMapping.findTenantFromSystemLocale()
                ?: tenantsProvider.tenants.firstOrNull { it.isDefault }
                ?: tenantsProvider.tenants.first()

            setTenantId(tenant.identifier)
            tenant
        }
    }.stateIn(coroutineScope, SharingStarted.Eagerly, runBlocking { getInitialTenant() })

    private suspend fun getInitialTenant(): Tenant {
        tenantsProvider.findTenantById(localDataSource.tenantId.first())?.let { return it }

        val tenant = systemLocaleTenantMapping.findTenantFromSystemLocale()
            ?: tenantsProvider.tenants.firstOrNull { it.isDefault }
            ?: tenantsProvider.tenants.first()

        setTenantId(tenant.identifier)
        return tenant
    }
}
