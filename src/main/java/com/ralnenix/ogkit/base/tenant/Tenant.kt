package com.ralnenix.ogkit.base.tenant

import com.ralnenix.ogkit.base.configuration.PartialConfiguration
import java.util.Locale

/**
 * This class contains the information about the available tenants.
 * @param identifier The identifier of the tenant, derived from the name of its configuration file.
 *
 * @param displayName a human-readable name of the tenant.
 *
 * @param isDefault defines whether this is the default tenant.
 *
 * @param locales a list of locales which the tenant supports.
 *
 * @param config the partial configurations of the tenant.
 *
 * Tenants are equal when their identifiers are equal.
 */

data class Tenant(
    val identifier: String,
    val displayName: String,
    val locales: ArrayList<Locale>,
    val config: ArrayList<PartialConfiguration>,
    val isDefault: Boolean
) {
    /**
     * Only identifier counts, so tenants with the same file name are equal even if their config
     * differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Tenant) return false

        if (identifier != other.identifier) return false

        return true
    }

    /**
     * Must stay consistent with equals, hashing only identifier.
     */
    override fun hashCode(): Int {
        return identifier.hashCode()
    }
}
