/*
 * Picks a tenant whose locales include one of the device's locales. The locales come from the
 * Context's resource configuration and the candidates from the AssetsFilesTenantsProvider.
 */
package com.ralnenix.ogkit.base.tenant;

import android.content.Context;

import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

import java.util.Locale;

/**
 * Tries to start the app in the correct tenant according to the device's locale.
 */
public final class SystemLocaleTenantMapping {
    public final Context context;
    public final AssetsFilesTenantsProvider tenantsProvider;

    public SystemLocaleTenantMapping(Context context, AssetsFilesTenantsProvider tenantsProvider) {
        this.context = context;
        this.tenantsProvider = tenantsProvider;
    }

    /**
     * Device locales are tried in list order, so the first locale with any matching tenant decides
     * the result. For that locale, the first match in getTenants() order wins. Returns null when
     * the locale list is empty or nothing matches.
     */
    public final Tenant findTenantFromSystemLocale() {
        LocaleListCompat locales = ConfigurationCompat.getLocales(this.context.getResources().getConfiguration());
        for (int i = 0; i < locales.size(); i++) {
            Locale locale = locales.get(i);
            // Null entries in the locale list are skipped rather than compared.
            if (locale != null) {
                Tenant tenant = null;
                for (Tenant candidate : this.tenantsProvider.getTenants()) {
                    if (candidate.getLocales().contains(locale)) {
                        tenant = candidate;
                        break;
                    }
                }
                if (tenant != null) {
                    return tenant;
                }
            }
        }
        return null;
    }
}
