/*
 * Declares the Koin dependency graph for the native UI: config, Apollo access, the LASCANA HTTP,
 * wishlist, basket and tracking clients, product loading, repositories, screen creators and the
 * OGNative entry point. Koin resolves each get() and constructor reference by parameter type when
 * an instance is first requested, so declaration order here does not matter. Singletons live as
 * long as the Koin container, factories give a new instance per lookup, and the Apollo client
 * lives per OGNativeConfig scope.
 */
package com.ralnenix.appkit.nativeui

import com.ralnenix.appkit.base.di.getCoroutineScope
import com.ralnenix.appkit.nativeui.api.ApolloClientFactory
import com.ralnenix.appkit.nativeui.api.ApolloProviderImpl
import com.ralnenix.appkit.nativeui.api.ApolloRepositoryImpl
import com.ralnenix.appkit.nativeui.api.LocalRecentlyViewedRepository
import com.ralnenix.appkit.nativeui.api.NativeApiProviderImpl
import com.ralnenix.appkit.nativeui.api.ProductLoaderImpl
import com.ralnenix.appkit.nativeui.api.ProductScreensRepository
import com.ralnenix.appkit.nativeui.api.RateLimiter
import com.ralnenix.appkit.nativeui.api.RecommendationsRepositoryImpl
import com.ralnenix.appkit.nativeui.api.WishlistRepositoryImpl
import com.ralnenix.appkit.nativeui.api.dynamicyield.DynamicYieldRepository
import com.ralnenix.appkit.nativeui.api.dynamicyield.DynamicYieldRepositoryImpl
import com.ralnenix.appkit.nativeui.api.lascana.LascanaBasketApiImpl
import com.ralnenix.appkit.nativeui.api.lascana.LascanaHttpClientProviderImpl
import com.ralnenix.appkit.nativeui.api.lascana.LascanaNativeApiImpl
import com.ralnenix.appkit.nativeui.api.lascana.LascanaWishlistApiImpl
import com.ralnenix.appkit.nativeui.config.OGNativeConfig
import com.ralnenix.appkit.nativeui.config.OGNativeConfigProvider
import com.ralnenix.appkit.nativeui.creator.AddToBasketSuccessScreenCreator
import com.ralnenix.appkit.nativeui.creator.ProductReviewsScreenCreator
import com.ralnenix.appkit.nativeui.creator.productdetail.ProductDetailScreenCreator
import com.ralnenix.appkit.nativeui.tracking.NativeTrackingProviderImpl
import com.ralnenix.appkit.nativeui.tracking.lascana.LascanaNativeTracking
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.scopedOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val nativeModule: Module = module {
    // Built with an explicit lambda, so Koin calls the no-argument constructor and shares one
    // provider.
    single { OGNativeConfigProvider() }

    /**
     * Dependencies related to connecting the Apollo backend. The client itself is scoped to the
     * native config.
     */
    factoryOf(::ApolloProviderImpl)
    factoryOf(::ApolloClientFactory)
    scope<OGNativeConfig> {
        // createClient is a member reference, so Koin first resolves a fresh ApolloClientFactory
        // and then calls createClient with its parameters taken from the graph; one client is
        // cached per OGNativeConfig scope instance and dropped when that scope closes.
        scopedOf(ApolloClientFactory::createClient)
    }
    // Single, so every consumer receives the same RateLimiter instance.
    singleOf(::RateLimiter)
    factoryOf(::ApolloRepositoryImpl)

    /**
     * Dependencies related to connecting with LASCANA backend.
     */
    singleOf(::LascanaHttpClientProviderImpl)
    singleOf(::LascanaWishlistApiImpl)
    singleOf(::LascanaBasketApiImpl)
    // A lambda instead of singleOf, so the last argument comes from getCoroutineScope() rather
    // than from type lookup.
    single { LascanaNativeApiImpl(get(), get(), get(), getCoroutineScope()) }
    singleOf(::NativeApiProviderImpl)
    single { LascanaNativeTracking(get(), get(), getCoroutineScope()) }
    singleOf(::NativeTrackingProviderImpl)
    singleOf(::ProductIdsFromUrlParser)
    singleOf(::ProductLoaderImpl)
    singleOf(::ProductScreensRepository)
    factoryOf(::ProductDetailScreenCreator)
    factoryOf(::ProductReviewsScreenCreator)
    factoryOf(::AddToBasketSuccessScreenCreator)
    single { WishlistRepositoryImpl(get(), getCoroutineScope()) }
    singleOf(::LocalRecentlyViewedRepository)
    // Registered under the DynamicYieldRepository type, so lookups must request that interface,
    // not the Impl class.
    single<DynamicYieldRepository> { DynamicYieldRepositoryImpl(get(), get(), get(), get()) }
    singleOf(::RecommendationsRepositoryImpl)
    single<OGNative> {
        // Eleven arguments, each matched by type to an OGNativeImpl constructor parameter;
        // changing that constructor needs a matching count here.
        OGNativeImpl(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
}
