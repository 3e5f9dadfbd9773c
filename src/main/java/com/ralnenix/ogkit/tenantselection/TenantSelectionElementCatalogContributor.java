/*
 * Tenant-selection catalog contributor that adds no behaviour and passes its function unchanged to
 * the ElementCatalogContributorImpl constructor.
 */
package com.ralnenix.ogkit.tenantselection;

import com.ralnenix.ogkit.ui.catalog.ElementCatalogContributorImpl;

import kotlin.jvm.functions.Function1;

public final class TenantSelectionElementCatalogContributor extends ElementCatalogContributorImpl {
    public TenantSelectionElementCatalogContributor(Function1 function) {
        super(function);
    }
}
