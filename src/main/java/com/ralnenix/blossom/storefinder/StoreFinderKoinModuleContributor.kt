/*
 * Declares the store finder's Koin definitions: repositories, StoreFinderBounds, a network
 * interceptor, a link handler, two view models and a navigation graph contributor, several of them
 * receiving the configuration from getConfigStateFlow.
 */
package com.ralnenix.blossom.storefinder

import android.location.Geocoder
import com.ralnenix.blossom.storefinder.data.AddressRepository
import com.ralnenix.blossom.storefinder.data.LocationRepository
import com.ralnenix.blossom.storefinder.data.StoreApiInterceptor
import com.ralnenix.blossom.storefinder.data.StoreFinderBounds
import com.ralnenix.blossom.storefinder.data.StoreFinderRepository
import com.ralnenix.blossom.storefinder.navigation.HandleAppOpenShopFinderLink
import com.ralnenix.blossom.storefinder.navigation.StoreDetailRoute
import com.ralnenix.blossom.storefinder.navigation.StoreFinderNavGraphContributor
import com.ralnenix.blossom.storefinder.ui.detail.StoreDetailViewModel
import com.ralnenix.blossom.storefinder.ui.overview.StoreFinderViewModel
import com.ralnenix.ogkit.base.coroutines.getCoroutineScope
import com.ralnenix.ogkit.base.configuration.getConfigStateFlow
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.navigation.NavGraphContributor
import com.ralnenix.ogkit.navigation.UrlHandler
import com.ralnenix.ogkit.network.NetworkInterceptorContributor
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

class StoreFinderKoinModuleContributor : KoinModuleContributor {
    /**
     * Builds a new Module on each call to module().
     */
    override fun module(): Module =
        module {
            // The data layer the store finder screens resolve; each reads the store finder
            // configuration as a state.
            single { StoreFinderRepository(get(), getConfigStateFlow()) }
            // As a factory, each resolution creates a new AddressRepository with its own Geocoder
            // on the application context.
            factory { AddressRepository(Geocoder(androidContext()), getConfigStateFlow()) }
            factory { LocationRepository(androidContext()) }
            factory { StoreFinderBounds(getConfigStateFlow()) }
            // A single definition with bind, so the same instance resolves both as
            // StoreApiInterceptor and as NetworkInterceptorContributor.
            single { StoreApiInterceptor(get(), getConfigStateFlow()) } bind NetworkInterceptorContributor::class
            // Bound to UrlHandler; as a factory, a new handler is created on each resolution.
            factory { HandleAppOpenShopFinderLink(getConfigStateFlow()) } bind UrlHandler::class
            // StoreDetailScreen passes its route as the Koin parameter; the view model takes its
            // store entry.
            viewModel { (route: StoreDetailRoute) -> StoreDetailViewModel(get(), route.entry, get()) }
            viewModel {
                // Every get() is resolved from the type of the constructor parameter it fills, so
                // adding a parameter needs a matching definition in some loaded module.
                StoreFinderViewModel(
                    get(), getCoroutineScope(), get(), get(), androidContext().resources,
                    get(), get(), get(), get(), get(),
                )
            }
            // A single instance, also resolvable as NavGraphContributor through bind.
            single { StoreFinderNavGraphContributor() } bind NavGraphContributor::class
        }
}
