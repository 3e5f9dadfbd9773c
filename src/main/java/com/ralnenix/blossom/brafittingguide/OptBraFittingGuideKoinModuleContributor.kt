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
import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.blossom.brafittingguide.api.BraFittingGuideRequestInterceptor
import com.ralnenix.blossom.brafittingguide.data.BraFittingGuideConfigUpdate
import com.ralnenix.blossom.brafittingguide.ui.BraFittingGuideViewModel
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.getConfigFlow
import com.ralnenix.ogkit.base.coroutines.getCoroutineScope
import com.ralnenix.ogkit.navigation.NavGraphContributor
import com.ralnenix.ogkit.navigation.UrlHandler
import com.ralnenix.ogkit.network.NetworkInterceptorContributor
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.network.NetworkKoinModuleContributor
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named

/**
 * Registers the fitting guide's data layer: the selection progress and the fetched config, each
 * kept in its own DataStore file, and the repository built on them; then the guide's view model,
 * deep link handler, config update, request interceptor and navigation graph entry.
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
        // The rest of the fitting guide: its screen's view model, deep link handler, config fetch
        // after start, request interceptor and navigation graph entry.
        viewModel {
            BraFittingGuideViewModel(
                get(), get(),
                getConfigFlow<BraFittingGuideFeatureConfiguration>(),
                getConfigFlow<BaseUrlFeatureConfiguration>(),
                get(), get(), get(), get(),
            )
        }
        single { HandleOpenBraFittingGuide(getConfigStateFlow()) } bind UrlHandler::class
        factory { BraFittingGuideConfigUpdate(get(), getCoroutineScope()) } bind PostCreate::class
        single { BraFittingGuideRequestInterceptor(getConfigStateFlow(), get(), get()) } bind NetworkInterceptorContributor::class
        single { BraFittingGuideNavGraphContributor() } bind NavGraphContributor::class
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
