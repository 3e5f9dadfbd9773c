/*
 * Builds the Koin module for the account feature. The four entry contributors are singletons that
 * also carry a ServiceEntriesContributor binding, and that binding is how the repository receives
 * them through one getAll call. The repository is registered under its interface, so the account
 * view model obtains it with get(). Most definitions read the account or base url configuration as
 * a flow rather than as a fixed value. Singletons are built once, on first request, while view
 * models are built per owner.
 */
package com.ralnenix.blossom.account

import com.ralnenix.blossom.account.api.ServiceNavigationEntriesApiDataSource
import com.ralnenix.blossom.account.navigation.AccountNavigationEntryRepository
import com.ralnenix.blossom.account.navigation.AccountNavigationEntryRepositoryImpl
import com.ralnenix.blossom.account.navigation.ApiServiceEntryToUiServiceEntryConverter
import com.ralnenix.blossom.account.navigation.ConfigBottomEntriesContributor
import com.ralnenix.blossom.account.navigation.ConfigTopEntriesContributor
import com.ralnenix.blossom.account.navigation.RemoteEntriesContributor
import com.ralnenix.blossom.account.navigation.ServiceEntriesContributor
import com.ralnenix.blossom.account.navigation.StaticEntriesContributor
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.getConfigFlow
import com.ralnenix.ogkit.base.configuration.getConfigStateFlow
import com.ralnenix.ogkit.base.coroutines.getCoroutineScope
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.base.resilience.LocalStorageCachingRepository
import com.ralnenix.blossom.account.api.AddServiceNavigationHeaderInterceptor
import com.ralnenix.blossom.account.ui.AccountViewModel
import com.ralnenix.blossom.account.ui.TenantSelectionViewModel
import com.ralnenix.ogkit.navigation.NavGraphContributor
import com.ralnenix.ogkit.navigation.UrlHandler
import com.ralnenix.ogkit.network.NetworkInterceptorContributor
import kotlinx.coroutines.flow.drop
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

class AccountKoinModuleContributor : KoinModuleContributor {

    /**
     * The account's service navigation entries: the converter, the remote data source, the four
     * entry contributors (resolved together through their ServiceEntriesContributor binding) and
     * the repository that combines them; the nav graph contributor, url handlers, header
     * interceptor and the account and country selection view models.
     */
    override fun module(): Module = module {
        // Registered once, so the remote contributor's converter argument and every other get() of
        // this type receive the same instance.
        single { ApiServiceEntryToUiServiceEntryConverter() }

        single {
            // Takes one dependency resolved by type plus the account configuration as a state
            // flow.
            ServiceNavigationEntriesApiDataSource(get(), getConfigStateFlow<AccountFeatureConfiguration>())
        }

        single {
            // Named arguments make the order irrelevant here. The cache is fetched explicitly as
            // LocalStorageCachingRepository, and the scope comes from getCoroutineScope rather
            // than from a get().
            RemoteEntriesContributor(
                serviceNavigationEntriesDataSource = get(),
                converter = get(),
                cachingRepository = get<LocalStorageCachingRepository>(),
                configFlow = getConfigStateFlow<AccountFeatureConfiguration>(),
                baseUrlFlow = getConfigStateFlow<BaseUrlFeatureConfiguration>(),
                coroutineScope = getCoroutineScope(),
            )
        } bind ServiceEntriesContributor::class

        // Without the bind clause this contributor could be found only by its own class, and the
        // getAll call below would leave it out.
        single {
            ConfigTopEntriesContributor(getConfigFlow<AccountFeatureConfiguration>(), get())
        } bind ServiceEntriesContributor::class

        single {
            ConfigBottomEntriesContributor(getConfigFlow<AccountFeatureConfiguration>(), get())
        } bind ServiceEntriesContributor::class

        single {
            StaticEntriesContributor(getConfigFlow<AccountFeatureConfiguration>(), get(), get())
        } bind ServiceEntriesContributor::class

        single<AccountNavigationEntryRepository> {
            // getAll gathers every definition bound to ServiceEntriesContributor, including the
            // four above; a new contributor joins only if it adds the same bind.
            AccountNavigationEntryRepositoryImpl(getAll<ServiceEntriesContributor>())
        }

        single { AccountNavGraphContributor() } bind NavGraphContributor::class
        // Both url handlers share the UrlHandler binding, so code that asks for all UrlHandler
        // instances receives each of them.
        single { AccountUrlHandler(getConfigStateFlow<AccountFeatureConfiguration>()) } bind UrlHandler::class
        single { AccountTenantSelectionUrlHandler() } bind UrlHandler::class
        single {
            // Positional arguments: a dependency resolved by type, then the account and base url
            // configurations as state flows.
            AddServiceNavigationHeaderInterceptor(
                get(),
                getConfigStateFlow<AccountFeatureConfiguration>(),
                getConfigStateFlow<BaseUrlFeatureConfiguration>(),
            )
        } bind NetworkInterceptorContributor::class

        // Unlike the single definitions, viewModel creates a fresh instance for each ViewModel
        // owner that requests it.
        viewModel {
            AccountViewModel(
                navigator = get(),
                config = getConfigStateFlow<AccountFeatureConfiguration>(),
                userDispatcher = get(),
                accountNavigationEntryRepository = get(),
                ogTracking = get(),
                accessibilityAnnouncer = get(),
                l10n = get(),
            )
        }
        // The base url held when the screen opens is the current one, not a change: only later
        // base urls (a country change) reset the navigation.
        viewModel {
            // Arguments are positional and resolved by type, so their order has to follow the
            // constructor's parameter order.
            TenantSelectionViewModel(
                get(),
                get(),
                getConfigFlow<BaseUrlFeatureConfiguration>().drop(1),
                get(),
                get(),
            )
        }
    }
}
