/*
 * Builds the Koin module for search, in which most definitions are singletons that Koin creates on
 * first resolution and then shares, while the view model gets one instance per owner. Several
 * components take the search feature configuration as a state flow or a plain flow instead of a
 * fixed value, so they can read its current value and later updates. The bind and binds calls let
 * one instance be found under extra types. The repository, for example, gathers its shortcut
 * contributors this way with getAll.
 */
package com.ralnenix.blossom.search

import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.blossom.search.api.ClearSearchHistoryOnCountryChange
import com.ralnenix.blossom.search.api.DefaultEmptyCustomAction
import com.ralnenix.blossom.search.api.SearchCustomActionProvider
import com.ralnenix.blossom.search.api.SearchHistoryClear
import com.ralnenix.blossom.search.repository.PriceFormatter
import com.ralnenix.blossom.search.repository.SearchLocalDataSource
import com.ralnenix.blossom.search.repository.SearchRemoteDataSource
import com.ralnenix.blossom.search.repository.SearchRepository
import com.ralnenix.blossom.search.repository.SearchRepositoryImpl
import com.ralnenix.blossom.search.repository.SearchShortcutContributor
import com.ralnenix.blossom.search.repository.SearchSuggestionPriceFormatter
import com.ralnenix.blossom.search.repository.config.SearchFeatureConfig
import com.ralnenix.blossom.search.repository.data.history.SearchHistory
import com.ralnenix.blossom.search.repository.local.SearchLocalDataSourceImpl
import com.ralnenix.blossom.search.repository.remote.FeatureConfigShortcutsContributor
import com.ralnenix.blossom.search.repository.remote.SearchRemoteDataSourceImpl
import com.ralnenix.ogkit.base.configuration.getConfigFlow
import com.ralnenix.ogkit.base.configuration.getConfigStateFlow
import com.ralnenix.ogkit.base.coroutines.getCoroutineScope
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.blossom.search.api.BlossomSearchNavigator
import com.ralnenix.blossom.search.api.SearchTopAppBarActionProvider
import com.ralnenix.blossom.search.api.SearchUrlHandler
import com.ralnenix.blossom.search.repository.remote.SearchHeaderInterceptor
import com.ralnenix.blossom.search.ui.SearchElementCatalogContributor
import com.ralnenix.blossom.search.ui.SearchViewModel
import com.ralnenix.blossom.ui.appbar.AppBarActionProvider
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.navigation.NavGraphContributor
import com.ralnenix.ogkit.navigation.UrlHandler
import com.ralnenix.ogkit.network.NetworkInterceptorContributor
import com.ralnenix.ogkit.search.api.SearchNavigator
import com.ralnenix.ogkit.ui.catalog.ElementCatalogContributorImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.binds
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The search feature: remote and local (search history) data sources, price formatter, shortcut
 * contributor, repository, custom action, the history clearing on a country change, the url
 * handler, header interceptor, view model, navigator, nav graph contributor, element catalog
 * contributor and the top app bar action.
 */
class SearchKoinModuleContributor : KoinModuleContributor {
    override fun module(): Module = module {
        single<SearchRemoteDataSource> {
            // The search configuration arrives as a state flow, so the data source always has a
            // current value and also sees later changes.
            SearchRemoteDataSourceImpl(get(), getConfigStateFlow<SearchFeatureConfig>())
        }
        // DataStore allows one instance per file, so the history store lives in this single; a
        // corrupt history file is replaced by an empty history.
        single<SearchLocalDataSource> {
            // The same empty-history value is handed to the serializer and returned by the
            // corruption handler, so both paths agree on what an empty store holds.
            val defaultHistory = SearchHistory(emptyList())
            SearchLocalDataSourceImpl(
                DataStoreFactory.create(
                    serializer = SearchHistorySerializer(defaultHistory),
                    corruptionHandler = ReplaceFileCorruptionHandler { defaultHistory },
                    migrations = NoMigrations(androidContext()),
                    produceFile = DataStoreFileProvider(androidContext(), SEARCH_HISTORY_DATASOURCE),
                ),
                getConfigStateFlow<SearchFeatureConfig>(),
            )
        }
        // Both arguments are resolved by type from the Koin graph, and resolution fails on first
        // use if no matching definition exists.
        single<PriceFormatter> { SearchSuggestionPriceFormatter(get(), get()) }
        // Registered under its own class and also bound to SearchShortcutContributor, which is how
        // the repository's getAll call finds it.
        single { FeatureConfigShortcutsContributor(getConfigFlow<SearchFeatureConfig>()) } bind
            SearchShortcutContributor::class
        // The contributor list is fixed once, when this single is created. distinctBy keeps the
        // first instance of each runtime class, so two bindings of
        // FeatureConfigShortcutsContributor collapse to one.
        single<SearchRepository> {
            // Only one shortcut contributor per implementation class.
            SearchRepositoryImpl(
                get(),
                get(),
                get(),
                getAll<SearchShortcutContributor>().distinctBy { it::class },
                get(),
            )
        }
        single<SearchCustomActionProvider> { DefaultEmptyCustomAction() }
        // One instance is reachable both as PostCreate and as SearchHistoryClear, so post-create
        // work and explicit history clearing share the same object and coroutine scope.
        single {
            ClearSearchHistoryOnCountryChange(get(), get(), getCoroutineScope())
        } binds arrayOf(PostCreate::class, SearchHistoryClear::class)
        // Bound as UrlHandler so that it can be resolved by that type together with other URL
        // handlers.
        single { SearchUrlHandler(getConfigStateFlow<SearchFeatureConfig>()) } bind UrlHandler::class
        // Bound as NetworkInterceptorContributor, so network setup can find it by that type. It
        // also reads the search configuration through a state flow.
        single {
            SearchHeaderInterceptor(get(), getConfigStateFlow<SearchFeatureConfig>(), get())
        } bind NetworkInterceptorContributor::class
        // Unlike the singles, this definition yields a view model per owner. It takes the search
        // and base URL configurations as state flows, plus seven dependencies resolved by type.
        viewModel {
            SearchViewModel(
                get(),
                getConfigStateFlow<SearchFeatureConfig>(),
                getConfigStateFlow<BaseUrlFeatureConfiguration>(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
            )
        }
        single<SearchNavigator> { BlossomSearchNavigator(get()) }
        single { SearchNavGraphContributor() } bind NavGraphContributor::class
        single { SearchElementCatalogContributor() } bind ElementCatalogContributorImpl::class
        // Takes the search configuration as a plain flow rather than a state flow, along with a
        // coroutine scope from the graph.
        single {
            SearchTopAppBarActionProvider(
                get(),
                getConfigFlow<SearchFeatureConfig>(),
                getCoroutineScope(),
                get(),
                get(),
            )
        } bind AppBarActionProvider::class
    }

    private companion object {
        /**
         * The value still names the file used by the history DataStore, so changing it would point
         * the store at a different file.
         */
        @Deprecated("Deprecated")
        const val SEARCH_HISTORY_DATASOURCE = "search_history"
    }
}
