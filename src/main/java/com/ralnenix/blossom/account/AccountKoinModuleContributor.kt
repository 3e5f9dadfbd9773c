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
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

class AccountKoinModuleContributor : KoinModuleContributor {

    /**
     * The account's service navigation entries: the converter, the remote data source, the four
     * entry contributors (resolved together through their ServiceEntriesContributor binding) and
     * the repository that combines them. The nav graph contributor, url handlers, header
     * interceptor and the view models join once they are in the build.
     */
    override fun module(): Module = module {
        single { ApiServiceEntryToUiServiceEntryConverter() }

        single {
            ServiceNavigationEntriesApiDataSource(get(), getConfigStateFlow<AccountFeatureConfiguration>())
        }

        single {
            RemoteEntriesContributor(
                serviceNavigationEntriesDataSource = get(),
                converter = get(),
                cachingRepository = get<LocalStorageCachingRepository>(),
                configFlow = getConfigStateFlow<AccountFeatureConfiguration>(),
                baseUrlFlow = getConfigStateFlow<BaseUrlFeatureConfiguration>(),
                coroutineScope = getCoroutineScope(),
            )
        } bind ServiceEntriesContributor::class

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
            AccountNavigationEntryRepositoryImpl(getAll<ServiceEntriesContributor>())
        }
    }
}
