package com.ralnenix.ogkit.base.tenant;

import kotlinx.coroutines.flow.ReadonlyStateFlow;

public interface TenantRepository {
    /**
     * Current tenant as a read-only state flow.
     */
    ReadonlyStateFlow getTenantFlow();

    void setTenantId(String tenantId);
}
