package com.ralnenix.ogkit.base.tenant

import kotlinx.coroutines.flow.StateFlow

interface TenantRepository {
    /**
     * Current tenant as a read-only state flow.
     */
    val tenantFlow: StateFlow<Tenant>

    /**
     * The current tenant, the value of [tenantFlow].
     */
    val tenant: Tenant
        get() = tenantFlow.value

    fun setTenantId(tenantId: String?)
}
