/*
 * Reconfigures localization each time tenantFlow emits a tenant. Collection starts in the injected
 * scope when onPostCreate runs, and each tenant's chosen language tag goes to l10n with the
 * build's project name.
 */
package com.ralnenix.blossom.ogkitcompat

import com.ralnenix.appkit.l10n.OGFirestoreConfig
import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.appkit.l10n.OGL10nConfig
import com.ralnenix.blossom.base.BuildConfiguration
import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.ogkit.base.tenant.TenantRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class OGL10nInitializer(
    private val coroutineScope: CoroutineScope,
    private val tenants: TenantRepository,
    val l10n: OGL10n,
    val buildConfiguration: BuildConfiguration
) : PostCreate {
    override fun onPostCreate() {
        tenants.tenantFlow
            .onEach { tenant ->
                // Prefer a tenant locale with language and region, otherwise derive one from the identifier
                val languageTag = tenant.locales.firstOrNull { it.toLanguageTag().split("-").size == 2 }?.toLanguageTag()
                    ?: when (tenant.identifier) {
                        "CH" -> "de-CH"
                        "AT" -> "de-AT"
                        else -> tenant.identifier
                    }
                // configure runs again on every emission, each time with a new default Firestore
                // config.
                l10n.configure(OGL10nConfig(
                    buildConfiguration.projectName,
                    languageTag,
                    OGFirestoreConfig()
                ))
            }.launchIn(coroutineScope)
    }
}
