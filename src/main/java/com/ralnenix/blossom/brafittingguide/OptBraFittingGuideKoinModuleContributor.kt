package com.ralnenix.blossom.brafittingguide

import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import com.ralnenix.blossom.brafittingguide.data.BfgHolderLocalDataSource
import com.ralnenix.blossom.brafittingguide.data.BraFittingGuideConfig
import com.ralnenix.blossom.brafittingguide.data.BraFittingGuideFeatureConfiguration
import com.ralnenix.blossom.brafittingguide.data.BraFittingGuideNetworkDataSource
import com.ralnenix.blossom.brafittingguide.data.BraFittingGuideRepository
import com.ralnenix.blossom.brafittingguide.entities.SelectionProgress
import com.ralnenix.ogkit.base.configuration.getConfigStateFlow
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.network.NetworkKoinModuleContributor
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named

/**
 * Registers the fitting guide's data layer: the selection progress and the fetched config, each
 * kept in its own DataStore file, and the repository built on them.
 */
class OptBraFittingGuideKoinModuleContributor : KoinModuleContributor {

    override fun module(): Module = org.koin.dsl.module {
        // DataStore allows one active instance per file, so both stores are singles.
        single<DataStore<SelectionProgress>>(named(SELECTION_PROGRESS_DATA_STORE)) {
            DataStoreFactory.create(
                serializer = SelectionProgressSerializer(SelectionProgress.uninitialized),
                corruptionHandler = ReplaceFileCorruptionHandler(DefaultCorruptionHandler(SelectionProgress.uninitialized)),
                migrations = EmptyMigrations(androidContext()),
                produceFile = SelectionProgressFileProducer(androidContext(), SELECTION_PROGRESS_DATA_STORE),
            )
        }
        single<DataStore<BraFittingGuideConfig?>>(named(CONFIG_DATA_STORE)) {
            DataStoreFactory.create(
                serializer = BraFittingGuideConfigSerializer(null),
                corruptionHandler = ReplaceFileCorruptionHandler(DefaultCorruptionHandler<BraFittingGuideConfig?>(null)),
                migrations = EmptyMigrations(androidContext()),
                produceFile = BraFittingGuideConfigFileProducer(androidContext(), CONFIG_DATA_STORE),
            )
        }
        single { BfgHolderLocalDataSource(get(named(SELECTION_PROGRESS_DATA_STORE)), get(named(CONFIG_DATA_STORE))) }
        single { BraFittingGuideNetworkDataSource(getConfigStateFlow<BraFittingGuideFeatureConfiguration>(), get()) }
        single { BraFittingGuideRepository(get(), get()) }
    }

    /**
     * The network module provides the SessionRepository the network data source resolves.
     */
    override fun dependencies(): List<Class<out KoinModuleContributor>> =
        listOf(NetworkKoinModuleContributor::class.java)

    private companion object {
        const val SELECTION_PROGRESS_DATA_STORE = "bra_fitting_guide_selection_progress"
        const val CONFIG_DATA_STORE = "bra_fitting_guide_config"
    }
}
