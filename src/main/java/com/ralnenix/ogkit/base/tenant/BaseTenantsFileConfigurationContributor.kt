package com.ralnenix.ogkit.base.tenant

import android.content.Context
import com.ralnenix.ogkit.base.configuration.ConfigurationContributor
import com.ralnenix.ogkit.base.configuration.PartialConfiguration
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Provides the base configuration read from the assets to the configuration.
 */
internal class BaseTenantsFileConfigurationContributor(val context: Context) :
    ConfigurationContributor {

    /**
     * Priority of the base configuration, below the tenant configuration.
     */
    override val priority: Int
        get() = 0

    /**
     * Emits the configuration read from the assets only once, or an empty list if it cannot be read.
     */
    override val partialConfigurations: Flow<List<PartialConfiguration>> =
        flow<List<PartialConfiguration>> {
            // Only IOException is caught; parse or other errors still propagate to the collector.
            try {
                // Emits exactly once; the flow completes after this single list.
                emit(context.readConfigAssetsFile())
            } catch (e: IOException) {
                emit(emptyList())
            }
        }.flowOn(Dispatchers.IO)

}
