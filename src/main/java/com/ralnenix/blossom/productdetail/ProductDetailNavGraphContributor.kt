package com.ralnenix.blossom.productdetail

import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.toRoute
import com.ralnenix.blossom.productdetail.addtobasketsuccess.ui.AddToBasketSuccessScreen
import com.ralnenix.blossom.productdetail.productdetailpage.ui.ProductDetailScreen
import com.ralnenix.blossom.productdetail.productdetailpage.ui.modalweb.ModalWebViewModel
import com.ralnenix.blossom.productdetail.productreviewspage.ui.ProductReviewScreen
import com.ralnenix.blossom.web.dialog.WebDialogScreen
import com.ralnenix.ogkit.navigation.NavGraphContributor
import com.ralnenix.ogkit.ui.FullscreenDialogDestination
import com.stefanoq21.material3.navigation.bottomSheet
import org.koin.compose.viewmodel.koinViewModel

/**
 * Registers the product-detail destinations; each route type maps to exactly one entry, so a
 * second registration of the same route class would conflict.
 */
class ProductDetailNavGraphContributor : NavGraphContributor {
    override fun createNavGraphEntries(navGraphBuilder: NavGraphBuilder) {
        navGraphBuilder.composable<ProductDetailRoute> { entry ->
            ProductDetailScreen(entry.toRoute<ProductDetailRoute>())
        }
        navGraphBuilder.composable<ProductReviewsRoute> { entry ->
            ProductReviewScreen(entry.toRoute<ProductReviewsRoute>())
        }
        // Shown as a bottom sheet rather than a full screen, so the previous screen stays visible
        // beneath it.
        navGraphBuilder.bottomSheet<AddToBasketSuccessRoute> { entry ->
            AddToBasketSuccessScreen(entry.toRoute<AddToBasketSuccessRoute>())
        }
        // The product page's web pages (size advisor, notify-me) open over it, as the modal login
        // shows its page; the page's result goes back to the product page's saved state.
        navGraphBuilder.dialog<ModalWebRoute>(dialogProperties = DialogProperties()) { entry ->
            val route = entry.toRoute<ModalWebRoute>()
            val viewModel = koinViewModel<ModalWebViewModel>()
            FullscreenDialogDestination { dialogContentScope ->
                WebDialogScreen(webDialogViewModel = viewModel, url = route.url, onDismiss = dialogContentScope.onDismiss)
            }
        }
    }
}
