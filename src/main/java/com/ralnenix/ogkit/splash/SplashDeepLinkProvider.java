/*
 * Keeps the TenantHostAssociationProvider it is given in a public final field and has no other
 * behaviour of its own.
 */
package com.ralnenix.ogkit.splash;

import com.ralnenix.ogkit.base.tenant.TenantHostAssociationProvider;

public final class SplashDeepLinkProvider {
    public final TenantHostAssociationProvider tenantHostAssociationProvider;

    public SplashDeepLinkProvider(TenantHostAssociationProvider tenantHostAssociationProvider) {
        this.tenantHostAssociationProvider = tenantHostAssociationProvider;
    }
}
