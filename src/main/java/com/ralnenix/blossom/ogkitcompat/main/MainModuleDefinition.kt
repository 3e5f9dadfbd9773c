/*
 * Builds a Koin definition's instance by integer id: invoke gets the resolving Scope and the
 * call's ParametersHolder and returns the object for classId, so one class can serve as the
 * builder for many definitions. Ids 0 to 10 build the same objects as MainModule, while higher ids
 * build product detail, review and add-to-basket-success use cases, view models, catalog and nav
 * graph contributors, URL handlers and badge sources. Dependencies are resolved from the scope at
 * the moment of the call, so each one must be registered before its id is built. An id not matched
 * by any branch, such as a negative one or one above 28, builds GetProductDetailScreenUseCase.
 */
package com.ralnenix.blossom.ogkitcompat.main

import android.app.Application
import android.content.ClipboardManager
import android.os.Handler
import android.os.Looper

import androidx.preference.PreferenceManager

import com.ralnenix.appkit.OGAppKitImpl
import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.appkit.nativeui.OGNative
import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.blossom.ogkitcompat.shop.EmitTrackEventOnTrackingShopEvent
import com.ralnenix.blossom.ogkitcompat.wittextras.WittInvalidateCartTabAfterPurchase
import com.ralnenix.blossom.productdetail.ProductDetailFeatureConfiguration
import com.ralnenix.blossom.productdetail.ProductDetailNavGraphContributor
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
import com.ralnenix.blossom.ui.bettertoast.BetterToastController
import com.ralnenix.blossom.web.WebBridgeEventDispatcher
import com.ralnenix.ogkit.base.configuration.getConfigFlow
import com.ralnenix.ogkit.base.configuration.getConfigStateFlow
import com.ralnenix.ogkit.base.coroutines.getCoroutineScope
import com.ralnenix.ogkit.base.performance.Performance
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationController
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.navigation.TabInvalidator
import com.ralnenix.ogkit.sharing.Sharing
import com.ralnenix.ogkit.tracking.api.TrackingDealer
import com.ralnenix.ogkit.ui.util.AccessibilityAnnouncer

import kotlinx.coroutines.SupervisorJob

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definitions bundled in one class; [classId] selects which one is built. */
class MainModuleDefinition(val classId:Int): Function2<Scope, ParametersHolder, Any?> {
    /**
     * The return type is Any?, so the concrete type comes only from the branch that classId
     * selects; for example, classId 2 gives a Handler and 6 gives a SupervisorJob.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder): Any? {
            // No branch keeps the object it builds. Whether an instance is shared depends on
            // whether the definition using this id is registered as a single or as a factory.
            when (classId) {
                // Ids 1, 3, 4 and 5 look up this Application through scope.get<Application>().
                0 -> return scope.androidContext().applicationContext as Application
            1-> return scope.get<Application>().assets
            // Bound to the main Looper, so work posted to it runs on the main thread, whatever
            // thread resolves it.
            2-> return Handler(Looper.getMainLooper())
            3-> return scope.get<Application>().packageManager
            4-> return scope.get<Application>().resources
            // Preferences are read from the Application resolved in the scope, not from the
            // Android context held by Koin.
            5-> return scope.get<Application>().let { context ->
                PreferenceManager.getDefaultSharedPreferences(context)
            }
            // Builds a new job on each call, which matches the factory registration of the same
            // object in MainModule.
            6-> return SupervisorJob()
            // Ids 7, 8 and 9 get the same three arguments, in this order: the
            // WebBridgeEventDispatcher, the coroutine scope and the TrackingDealer.
            7-> return EmitTrackEventOnTrackingShopEvent(
                    scope.get<WebBridgeEventDispatcher>(),
                    scope.getCoroutineScope(),
                    scope.get<TrackingDealer>()
                )
            8-> return com.ralnenix.blossom.ogkitcompat.shop.EmitTrackEventOnPurchaseCompletedShopEvent(
                scope.get<WebBridgeEventDispatcher>(),
                scope.getCoroutineScope(),
                scope.get<TrackingDealer>()
            )
            9-> return com.ralnenix.blossom.ogkitcompat.shop.EmitTrackEventOnPurchaseCompletedNetShopEvent(
                scope.get<WebBridgeEventDispatcher>(),
                scope.getCoroutineScope(),
                scope.get<TrackingDealer>()
            )
            // Takes the BottomNavigationController and the TabInvalidator, as well as the
            // dispatcher and the coroutine scope.
            10-> return WittInvalidateCartTabAfterPurchase(
                scope.get<WebBridgeEventDispatcher>(),
                scope.get<BottomNavigationController>(),
                scope.getCoroutineScope(),
                scope.get<TabInvalidator>()
            )
            // Ids 11 and 12 need OGNative, which id 21 builds from OGAppKitImpl.
            11-> return SortProductReviewsUseCase(scope.get<OGNative>())
            12-> return ShowMoreReviewsUseCase(scope.get<OGNative>())
            // Built with no arguments. View model id 16 resolves this type as its last dependency.
            13-> return com.ralnenix.blossom.nativeapi.NativeApiInitializerStateRepo()
                // Like the fallback branch, this pairs OGNative with getConfigFlow, while the URL
                // handlers at ids 25 and 26 use getConfigStateFlow for the same configuration.
                14 -> return GetAddToBasketSuccessScreenUseCase(
                    scope.get<OGNative>(),
                    scope.getConfigFlow<ProductDetailFeatureConfiguration>()
                )
                15 -> return TrackingUseCase(scope.get<OGTracking>())
                // The let block does not use its receiver. The branch only builds the view model.
                16 -> return ProductDetailViewModel.Companion.let{
                        ProductDetailViewModel(
                    params.get<String>(),
                    scope.get<GetProductDetailScreenUseCase>(),
                    scope.get<GetBasketUseCase>(),
                    scope.get<AddProductToBasketUseCase>(),
                    scope.get<AddVoucherToBasketUseCase>(),
                    scope.get<GetWishlistUseCase>(),
                    scope.get<AddProductToWishlistUseCase>(),
                    scope.get<RemoveProductFromWishlistUseCase>(),
                    scope.get<Navigator>(),
                    scope.get<Sharing>(),
                    scope.get<ClipboardManager>(),
                    scope.get<BetterToastController>(),
                    scope.get<TrackingUseCase>(),
                    scope.get<OGL10n>(),
                    scope.get<AccessibilityAnnouncer>(),
                    scope.get<Performance>(),
                    scope.get<com.ralnenix.blossom.nativeapi.NativeApiInitializerStateRepo>()
                        )
                }
                // The ViewModelArgs come from the request's parameters, while the use cases,
                // announcer, navigator and l10n come from the scope.
                17 -> return ProductReviewsViewModel(
                    params.get<ProductReviewsViewModel.ViewModelArgs>(),
                    scope.get<GetProductReviewsUseCase>(),
                    scope.get<SortProductReviewsUseCase>(),
                    scope.get<ShowMoreReviewsUseCase>(),
                    scope.get<AccessibilityAnnouncer>(),
                    scope.get<Navigator>(),
                    scope.get<OGL10n>()
                )
                // Uses the add-to-basket-success screen use case built at id 14, together with the
                // wishlist use cases.
                18 -> return AddToBasketSuccessViewModel(
                    params.get<AddToBasketSuccessViewModel.ViewModelArgs>(),
                    scope.get<GetAddToBasketSuccessScreenUseCase>(),
                    scope.get<Navigator>(),
                    scope.get<TrackingUseCase>(),
                    scope.get<AddProductToWishlistUseCase>(),
                    scope.get<RemoveProductFromWishlistUseCase>()
                )
                // Its only dependency is the WebBridgeEventDispatcher, which is also used by ids 7
                // to 10.
                19 -> return ModalWebViewModel(
                    webBridgeEventDispatcher = scope.get<WebBridgeEventDispatcher>()
                )
                // Ids 20, 22, 23 and 24 are built with no dependencies, so they never look
                // anything up in the scope.
                20 -> return ProductDetailElementCatalogContributor()
                // Returns whatever native() gives on the resolved OGAppKitImpl, so OGAppKitImpl
                // must be registered before anything that needs OGNative is built.
                21 -> return scope.get<OGAppKitImpl>().native()
                22 -> return ProductReviewsElementCatalogContributor()
                23 -> return AddToBasketSuccessElementCatalogContributor()
                24 -> return ProductDetailNavGraphContributor()
                // Ids 25 and 26 get the configuration as a StateFlow through getConfigStateFlow,
                // not through getConfigFlow.
                25 -> return ProductDetailPageUrlHandler(
                    scope.getConfigStateFlow<ProductDetailFeatureConfiguration>()
                )
                26 -> return ProductReviewsPageUrlHandler(
                    scope.getConfigStateFlow<ProductDetailFeatureConfiguration>()
                )
                // Ids 27 and 28 are badge sources built with no arguments.
                27 -> return WishlistBadgeCountNativeSource()
                28 -> return BasketBadgeCountNativeSource()
                else->return GetProductDetailScreenUseCase(
                    scope.get<OGNative>(),
                    scope.getConfigFlow<ProductDetailFeatureConfiguration>()
                )
        }
    }
}
