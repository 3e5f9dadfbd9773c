/*
 * Registers the product-detail dependencies with Koin. ProductDetailKoinModuleContributor builds
 * an empty Module and hands it to productDetailModule. That function fills it with use-case
 * factories, shared badge and initializer singletons, view models, catalog and navigation
 * contributors, and URL handlers. Factories give a new instance on each injection, while singles
 * keep one instance shared by everyone who injects it. Each view model takes its route data from
 * parameters supplied when it is created, so callers must pass the matching route object.
 */
package com.ralnenix.blossom.productdetail

import com.ralnenix.blossom.base.customer.CartBadgeCountSource
import com.ralnenix.blossom.base.customer.WishlistBadgeCountSource
import com.ralnenix.blossom.nativeapi.NativeApiInitializerStateRepo
import com.ralnenix.blossom.productdetail.addtobasketsuccess.data.GetAddToBasketSuccessScreenUseCase
import com.ralnenix.blossom.productdetail.addtobasketsuccess.ui.AddToBasketSuccessElementCatalogContributor
import com.ralnenix.blossom.productdetail.addtobasketsuccess.ui.AddToBasketSuccessViewModel
import com.ralnenix.blossom.productdetail.productdetailpage.ProductDetailPageUrlHandler
import com.ralnenix.blossom.productdetail.productdetailpage.data.AddProductToBasketUseCase
import com.ralnenix.blossom.productdetail.productdetailpage.data.AddProductToWishlistUseCase
import com.ralnenix.blossom.productdetail.productdetailpage.data.AddVoucherToBasketUseCase
import com.ralnenix.blossom.productdetail.productdetailpage.data.BasketBadgeCountNativeSource
import com.ralnenix.blossom.productdetail.productdetailpage.data.GetBasketUseCase
import com.ralnenix.blossom.productdetail.productdetailpage.data.GetProductDetailScreenUseCase
import com.ralnenix.blossom.productdetail.productdetailpage.data.GetWishlistUseCase
import com.ralnenix.blossom.productdetail.productdetailpage.data.RemoveProductFromWishlistUseCase
import com.ralnenix.blossom.productdetail.productdetailpage.data.TrackingUseCase
import com.ralnenix.blossom.productdetail.productdetailpage.data.WishlistBadgeCountNativeSource
import com.ralnenix.blossom.productdetail.productdetailpage.ui.ProductDetailElementCatalogContributor
import com.ralnenix.blossom.productdetail.productdetailpage.ui.ProductDetailViewModel
import com.ralnenix.blossom.productdetail.productdetailpage.ui.modalweb.ModalWebViewModel
import com.ralnenix.blossom.productdetail.productreviewspage.ProductReviewsPageUrlHandler
import com.ralnenix.blossom.productdetail.productreviewspage.data.GetProductReviewsUseCase
import com.ralnenix.blossom.productdetail.productreviewspage.data.ShowMoreReviewsUseCase
import com.ralnenix.blossom.productdetail.productreviewspage.data.SortProductReviewsUseCase
import com.ralnenix.blossom.productdetail.productreviewspage.ui.ProductReviewsElementCatalogContributor
import com.ralnenix.blossom.productdetail.productreviewspage.ui.ProductReviewsViewModel
import com.ralnenix.ogkit.base.configuration.getConfigFlow
import com.ralnenix.ogkit.base.configuration.getConfigStateFlow
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.navigation.NavGraphContributor
import com.ralnenix.ogkit.navigation.UrlHandler
import com.ralnenix.ogkit.ui.catalog.ElementCatalogContributorImpl
import org.koin.core.module.Module
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind

/**
 * Each call to module builds and fills a new Module, so two calls yield two independent sets of
 * definitions.
 */
class ProductDetailKoinModuleContributor : KoinModuleContributor {
    override fun module(): Module {
        // The false argument is Koin's createdAtStart flag, so the singles here are created on
        // first request rather than when the module loads.
        val module = Module(false)
        productDetailModule(module)
        return module
    }
}

/**
 * The product-detail definitions (written out from the merged MainModuleDefinition ids 11 to 28,
 * with the use cases its callers need). The OGNative the use cases get is provided by the app
 * module (AppKoinModuleContributor, MainModuleDefinition id 21, `OGAppKitImpl.native()`).
 */
internal fun productDetailModule(module: Module) = with(module) {
    // Each factory builds a new use case on every request, and each get() is resolved by the type
    // the constructor expects at that position.
    factory { SortProductReviewsUseCase(get()) }
    factory { ShowMoreReviewsUseCase(get()) }
    // These three use cases also receive the product-detail configuration flow from getConfigFlow,
    // typed by ProductDetailFeatureConfiguration.
    factory { GetProductReviewsUseCase(get(), getConfigFlow<ProductDetailFeatureConfiguration>()) }
    factory { GetAddToBasketSuccessScreenUseCase(get(), getConfigFlow<ProductDetailFeatureConfiguration>()) }
    factory { GetProductDetailScreenUseCase(get(), getConfigFlow<ProductDetailFeatureConfiguration>()) }
    factory { TrackingUseCase(get()) }
    // The basket and wishlist use cases take two or four injected dependencies. Each get() is
    // resolved by the parameter type at its position, so the number of get() calls must match the
    // constructor.
    factory { AddProductToBasketUseCase(get(), get()) }
    factory { AddVoucherToBasketUseCase(get(), get()) }
    factory { GetBasketUseCase(get(), get()) }
    factory { GetWishlistUseCase(get(), get()) }
    factory { AddProductToWishlistUseCase(get(), get(), get(), get()) }
    factory { RemoveProductFromWishlistUseCase(get(), get(), get(), get()) }
    // One badge source each, so every use case updates the count the badges read.
    single { WishlistBadgeCountNativeSource() } bind WishlistBadgeCountSource::class
    // bind adds CartBadgeCountSource as a second type, so a request for either type returns this
    // same instance.
    single { BasketBadgeCountNativeSource() } bind CartBadgeCountSource::class
    // One state for NativeApiInitializer to set and the product detail view model to wait for
    // (MainModuleDefinition id 13).
    single { NativeApiInitializerStateRepo() }
    // The URL comes from the ProductDetailRoute passed as a creation parameter, and the other
    // sixteen arguments are resolved from the graph in constructor order.
    viewModel { params ->
        ProductDetailViewModel(
            params.get<ProductDetailRoute>().url,
            get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(),
        )
    }
    // The first creation parameter is passed straight through, typed by the constructor, and six
    // dependencies come from the graph.
    viewModel { params ->
        ProductReviewsViewModel(params.get(), get(), get(), get(), get(), get(), get())
    }
    // Only productId and detailScreenId are read from the route into ViewModelArgs; the remaining
    // five arguments are injected.
    viewModel { params ->
        val route = params.get<AddToBasketSuccessRoute>()
        AddToBasketSuccessViewModel(
            AddToBasketSuccessViewModel.ViewModelArgs(route.productId, route.detailScreenId),
            get(), get(), get(), get(), get(),
        )
    }
    // The named argument ties the single injected value to webBridgeEventDispatcher.
    viewModel { ModalWebViewModel(webBridgeEventDispatcher = get()) }
    // All three catalog contributors are bound to ElementCatalogContributorImpl, so asking Koin
    // for every binding of that type returns each of them.
    factory { ProductDetailElementCatalogContributor() } bind ElementCatalogContributorImpl::class
    factory { ProductReviewsElementCatalogContributor() } bind ElementCatalogContributorImpl::class
    factory { AddToBasketSuccessElementCatalogContributor() } bind ElementCatalogContributorImpl::class
    // Bound to NavGraphContributor so it can be found by that type, and rebuilt on each request
    // because it is a factory.
    factory { ProductDetailNavGraphContributor() } bind NavGraphContributor::class
    // Both URL handlers take the configuration as a state flow from getConfigStateFlow, not a
    // plain flow, and both are bound to UrlHandler.
    factory { ProductDetailPageUrlHandler(getConfigStateFlow<ProductDetailFeatureConfiguration>()) } bind UrlHandler::class
    factory { ProductReviewsPageUrlHandler(getConfigStateFlow<ProductDetailFeatureConfiguration>()) } bind UrlHandler::class
}
