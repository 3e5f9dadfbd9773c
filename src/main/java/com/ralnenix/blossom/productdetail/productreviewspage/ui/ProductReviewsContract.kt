/*
 * Declares the reviews page's states (loading, error or loaded screen) and its user events; Sort
 * and ShowMore carry the screenId that the sort and show-more use cases take.
 */
package com.ralnenix.blossom.productdetail.productreviewspage.ui

import com.ralnenix.appkit.nativeui.model.ui.ProductReviewsScreen as TypesProductReviewsScreen
import com.ralnenix.appkit.nativeui.model.ui.ReviewsSortingOptions.SortingOption
import com.ralnenix.ogkit.base.resilience.OGKitError

interface ProductReviewsContract {
    sealed interface State {
        data object Loading : State
        data class Error(val error: OGKitError) : State
        /**
         * focusedReviewIndex defaults to null, while showExpandButton has no default and must
         * always be passed.
         */
        data class ProductReviewsScreen(
            val screen: TypesProductReviewsScreen,
            val focusedReviewIndex: Int? = null,
            val showExpandButton: Boolean
        ) : State
    }

    sealed interface Event {
        data object Retry : Event
        data class Sort(
            val sortingOption: SortingOption,
            val screenId: String
        ) : Event

        data class ShowMore(
            val screenId: String,
            val reviewsPerPage: Int
        ) : Event

        data class WriteReview(val writeReviewUrl: String) : Event
    }
}
