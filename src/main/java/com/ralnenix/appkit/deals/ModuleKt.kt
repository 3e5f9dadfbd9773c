/*
 * Registers the deals singletons with Koin; each is built when first requested, with its
 * constructor arguments resolved by type from this same container.
 */
package com.ralnenix.appkit.deals

import com.ralnenix.appkit.base.http.OGAppKitHeaders
import com.ralnenix.appkit.deals.config.DealsConfigProvider
import com.ralnenix.appkit.deals.data.DealsNetworkDataSource
import com.ralnenix.appkit.deals.data.DealsRepositoryImpl
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Deals bindings; singletons are created lazily (no eager creation for this module).
 */
val dealsModule: Module = module {
    single<OGDeals> { OGDealsImpl(get(), get()) }
    single { DealsConfigProvider() }
    single { DealsRepositoryImpl(get(), get()) }
    // The network source receives the shared header plugin, so its requests carry app and
    // installation headers.
    single { DealsNetworkDataSource(get(), get<OGAppKitHeaders>().plugin()) }
}
