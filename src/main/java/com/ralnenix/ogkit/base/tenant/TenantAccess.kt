package com.ralnenix.ogkit.base.tenant

import java.util.Locale

/**
 * The tenant that is selected now.
 */
fun TenantRepository.getTenant(): Tenant = tenant

/**
 * The tenant's first locale is the one the app shows its texts in.
 */
fun Tenant.getLocale(): Locale = locales.first()
