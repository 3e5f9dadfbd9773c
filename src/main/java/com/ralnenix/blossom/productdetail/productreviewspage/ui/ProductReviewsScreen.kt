/*
 * Shows the product reviews page for a navigation route. It takes the catalog scope from
 * composition and gets a ProductReviewsViewModel from Koin, built with arguments copied from the
 * route. It then collects that view model's state and hands the state and the event handler to the
 * catalog scope's screen.
 */
package com.ralnenix.blossom.productdetail.productreviewspage.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

import com.ralnenix.blossom.productdetail.ProductReviewsRoute
import com.ralnenix.blossom.productdetail.productreviewspage.ui.screens.ProductReviewsScreen
import com.ralnenix.ogkit.ui.catalog.LocalCatalogScope

import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/** Product reviews entry-point Composable. */
@Composable
public fun ProductReviewScreen(route: ProductReviewsRoute) {
    val catalogScope = LocalCatalogScope.current
    // The lambda supplies the ViewModelArgs. A null focusedReviewExpanded becomes false through
    // the == true check.
    val viewModel = koinViewModel<ProductReviewsViewModel> {
        parametersOf(
            ProductReviewsViewModel.ViewModelArgs(
                productId = route.productId,
                focusedReviewIndex = route.focusedReviewIndex,
                showExpandButton = route.focusedReviewExpanded == true,
            ),
        )
    }
    // Recomposes this screen whenever the view model's state changes.
    val state by viewModel.state.collectAsState()
    catalogScope.ProductReviewsScreen(
        state = state,
        onEvent = viewModel::onEvent,
    )
}
