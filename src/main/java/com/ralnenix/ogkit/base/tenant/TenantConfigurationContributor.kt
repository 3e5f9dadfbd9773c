package com.ralnenix.ogkit.base.tenant

import com.ralnenix.ogkit.base.configuration.ConfigurationContributor
import com.ralnenix.ogkit.base.configuration.PartialConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * Provides configuration options from the currently active tenant to the current configuration.
 */
internal class TenantConfigurationContributor(repository: TenantRepository) :
    ConfigurationContributor {

    /**
     * The tenant configuration has a higher priority than the assets-based base configuration.
     */
    override val priority: Int
        get() = 10

    /**
     * Emits nothing while no tenant is selected, so only the base configuration applies until one
     * is chosen.
     */
    override val partialConfigurations: Flow<List<PartialConfiguration>> = repository.tenantFlow.filterNotNull().map { it.config }
}
