package com.ralnenix.blossom.productdetail

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.ralnenix.blossom.productdetail.addtobasketsuccess.ui.AddToBasketSuccessScreen
import com.ralnenix.blossom.productdetail.productdetailpage.ui.ProductDetailScreen
import com.ralnenix.blossom.productdetail.productreviewspage.ui.ProductReviewScreen
import com.ralnenix.ogkit.navigation.NavGraphContributor
import com.stefanoq21.material3.navigation.bottomSheet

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
    }
}
