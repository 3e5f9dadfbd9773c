/*
 * Exposes the user-facing tenants as selection items, marking the one the tenant repository
 * currently holds, and handles a tenant choice. The item list is a state flow started eagerly in
 * the view model scope. It is seeded from the repository's current tenant, so collectors get a
 * full list at once, and each emission of the repository's tenant flow rebuilds it. Choosing a
 * tenant tracks a click event and then stores the tenant's identifier.
 */
package com.ralnenix.ogkit.tenantselection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralnenix.ogkit.base.tenant.DefaultUserFacingTenantsProvider
import com.ralnenix.ogkit.base.tenant.Tenant
import com.ralnenix.ogkit.base.tenant.TenantRepository
import com.ralnenix.ogkit.base.tenant.getLocale
import com.ralnenix.ogkit.base.tenant.getTenant
import com.ralnenix.ogkit.tracking.api.ClickEvent
import com.ralnenix.ogkit.tracking.api.TrackingDealer
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

internal class TenantSelectionViewModel(
    defaultUserFacingTenantsProvider: DefaultUserFacingTenantsProvider,
    private val tenantRepository: TenantRepository,
    val trackingDealer: TrackingDealer
) : ViewModel() {
    val userFacingTenants: List<Tenant> = defaultUserFacingTenantsProvider.tenantsProvider.tenants
    val tenantInfo: StateFlow<List<TenantSelectionItem>> =
        tenantRepository.tenantFlow.map { selectedTenant ->
            toItems(
                allTenants = userFacingTenants,
                selectedId = selectedTenant
            )
        }.stateIn(viewModelScope, SharingStarted.Eagerly, initialValue = toItems(
            allTenants = defaultUserFacingTenantsProvider.tenantsProvider.tenants,
            selectedId = tenantRepository.getTenant()
        ))

    fun onTenantSelected(selected: Tenant) {
        trackingDealer.trackEvent(
            ClickEvent(
                target = "countrySelection",
                additionalParams = mapOf(
                    "locale" to selected.getLocale().toLanguageTag()
                ))
        )
        // The click is tracked before the repository update, and the new choice reaches the item
        // list only through the repository's tenant flow.
        selected.identifier.also(tenantRepository::setTenantId)
    }

    companion object {
        /**
         * Matches by identifier. For example, tenants A and B with B selected give [A false, B
         * true]; a selected tenant missing from the list leaves all items false.
         */
        private fun toItems(allTenants: List<Tenant>, selectedId: Tenant) =
            allTenants.map { option ->
                TenantSelectionItem(
                    tenant = option,
                    isCurrent = option.identifier == selectedId.identifier,
                )
            }
    }
}
