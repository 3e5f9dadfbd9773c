package com.ralnenix.ogkit.base.configuration;

import kotlinx.coroutines.flow.Flow;

/**
 * Override [priority] to define the order of every contributor.
 */
public interface ConfigurationContributor {

    /**
     * Provides the partial configurations of this contributor.
     */
    Flow getPartialConfigurations();

    /**
     * Orders contributors relative to each other.
     */
    int getPriority();
}
