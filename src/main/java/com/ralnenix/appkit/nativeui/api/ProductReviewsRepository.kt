/*
 * Holds a product's full review list and publishes a sorted, paged slice of it for display. The
 * internal fields hold the full list, the sort option and the page count.
 * applyCurrentSortingAndFiltering turns them into displayedProductReviews, so changes to those
 * fields show only after it runs.
 */
package com.ralnenix.appkit.nativeui.api

import coil3.network.HttpException
import com.ralnenix.appkit.nativeui.model.domain.Review
import com.ralnenix.appkit.nativeui.model.ui.ReviewsSortingOptions.SortingOption
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A repository to manage the handling of product reviews along with sorting & pagination.
 */
class ProductReviewsRepository internal constructor(
    private val reviewsPerPage: Int
) {

    private var _totalReviewsCount = 0
    internal val _productReviews = MutableStateFlow<List<Review>>(emptyList())
    private val _displayedProductReviews = MutableStateFlow<List<Review>>(emptyList())
    val displayedProductReviews: StateFlow<List<Review>> = _displayedProductReviews.asStateFlow()

    internal var currentSorting = SortingOption.RECENT

    /**
     * This is 1-based: page 1 shows the first reviewsPerPage reviews.
     */
    internal var currentPage = 1

    internal fun applyCurrentSortingAndFiltering() {
        val sortedReviews: List<Review> = when (currentSorting) {
            // The sorted functions return new lists, so _productReviews keeps its own order.
            SortingOption.RECENT -> _productReviews.value.sortedByDescending { it.dateTime }
            SortingOption.OLDEST -> _productReviews.value.sortedBy { it.dateTime }
            SortingOption.HIGHEST -> _productReviews.value.sortedByDescending { it.rating }
            SortingOption.LOWEST -> _productReviews.value.sortedBy { it.rating }
        }
        // The total counts every review, including those beyond the loaded pages. For example,
        // with reviewsPerPage 10, currentPage 2 and 35 reviews, the first 20 sorted reviews are
        // shown, and take returns the whole list when fewer exist.
        _totalReviewsCount = sortedReviews.size
        // only the pages loaded so far are displayed
        _displayedProductReviews.value = sortedReviews.take(reviewsPerPage * currentPage)
    }
}
