package com.ralnenix.ogkit.base.configuration

import kotlinx.coroutines.flow.Flow

/**
 * Override [priority] to define the order of every contributor.
 */
interface ConfigurationContributor {

    /**
     * Provides the partial configurations of this contributor.
     */
    val partialConfigurations: Flow<List<PartialConfiguration>>

    /**
     * Orders contributors relative to each other.
     */
    val priority: Int
}
