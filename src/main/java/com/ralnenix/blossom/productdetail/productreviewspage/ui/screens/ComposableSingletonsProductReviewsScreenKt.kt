/*
 * Draws the reviews page inside a scaffold, choosing both the top bar and the body from the same
 * spec.state, so the two slots always show one state. Loading and Error show EmptyProductHeader in
 * the top bar, and only the loaded reviews state gets a TopAppBar with a localized title. The body
 * shows LoadingScreen, the ProductReviews list with the focused review index and expand-button
 * flag, or a generic ErrorScreen. User actions from the list and the retry button both go back
 * through spec.onEvent.
 */
package com.ralnenix.blossom.productdetail.productreviewspage.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.ralnenix.blossom.productdetail.productdetailpage.ui.components.EmptyProductHeader
import com.ralnenix.blossom.productdetail.productreviewspage.ui.ProductReviewsContract
import com.ralnenix.blossom.ui.components.error.ErrorScreen
import com.ralnenix.blossom.ui.components.error.ErrorType
import com.ralnenix.blossom.ui.components.loading.LoadingScreen
import com.ralnenix.blossom.ui.theme.getL10n
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBar
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarTitle
import com.ralnenix.ogkit.ui.catalog.elements.scaffold.OGKitScaffoldWithPaddings

// Renders the reviews screen for a registered ProductReviewsScreenSpec.
internal val productReviewsScreenContent: (@Composable CatalogScope.(ProductReviewsScreenSpec) -> Unit) = { spec ->
    this.OGKitScaffoldWithPaddings(topBar = {
        val state = spec.state
        when(state) {
            // Loading and Error share the placeholder header, so the title appears only once
            // reviews have loaded.
            ProductReviewsContract.State.Loading ->
                EmptyProductHeader()
            is ProductReviewsContract.State.ProductReviewsScreen ->
                TopAppBar(title = TopAppBarTitle.Text(getL10n().resolve("productDetail.review.title")))
            is ProductReviewsContract.State.Error ->
                EmptyProductHeader()
        }
    }, content = {
        when(val state = spec.state) {
            // The retry lambda is remembered with spec as its key. The spec class does not
            // override equals, so a new spec instance rebuilds the lambda.
            ProductReviewsContract.State.Loading ->
                LoadingScreen()
            is ProductReviewsContract.State.ProductReviewsScreen ->
                ProductReviews(
                    screen = state.screen,
                    focusItemIndex = state.focusedReviewIndex,
                    showExpandButton = state.showExpandButton,
                    onEvent = spec.onEvent
                )
            is ProductReviewsContract.State.Error ->
                ErrorScreen(
                    errorType = ErrorType.GENERIC,
                    onRetryClick = remember(spec) {
                        { spec.onEvent(ProductReviewsContract.Event.Retry) }
                    }
                )
        }
    }
    )

}
