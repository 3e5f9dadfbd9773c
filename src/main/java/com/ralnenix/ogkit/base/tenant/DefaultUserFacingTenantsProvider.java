/*
 * Wraps an AssetsFilesTenantsProvider, given once through the constructor, in a public final field
 * and adds no behaviour.
 */
package com.ralnenix.ogkit.base.tenant;

public final class DefaultUserFacingTenantsProvider {
    public final AssetsFilesTenantsProvider tenantsProvider;

    public DefaultUserFacingTenantsProvider(AssetsFilesTenantsProvider assetsFilesTenantsProvider) {
        this.tenantsProvider = assetsFilesTenantsProvider;
    }
}
