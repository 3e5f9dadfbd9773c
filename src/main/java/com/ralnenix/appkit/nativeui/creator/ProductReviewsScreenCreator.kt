/*
 * Turns the repository's stream of displayed reviews into a stream of screen results and rebuilds
 * the full component list on every emission. Only the reviews list depends on the emitted value.
 * The information and sorting components come from the reviewsData and screenId passed once per
 * call. Consecutive screens that are equal are dropped before they reach collectors.
 */
package com.ralnenix.appkit.nativeui.creator

import com.ralnenix.appkit.base.Result
import com.ralnenix.appkit.nativeui.api.ProductReviewsRepository
import com.ralnenix.appkit.nativeui.model.domain.ProductReviews
import com.ralnenix.appkit.nativeui.model.ui.ComponentConfigs
import com.ralnenix.appkit.nativeui.model.ui.ProductReviewsComponentConfig
import com.ralnenix.appkit.nativeui.model.ui.ProductReviewsScreen
import com.ralnenix.appkit.nativeui.model.ui.ReviewsInformation
import com.ralnenix.appkit.nativeui.model.ui.ReviewsList
import com.ralnenix.appkit.nativeui.model.ui.ReviewsSortingOptions
import com.ralnenix.appkit.nativeui.model.ui.WriteReviewButton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Builds the product reviews screen: its components in config order, the reviews list following
 * the repository's sorted and paged reviews.
 */
internal class ProductReviewsScreenCreator {

    /**
     * Components keep the order of configs.components, and a config mapped to null is left out, so
     * the screen can hold fewer components than there are configs.
     */
    fun createProductReviewsScreen(
        reviewsData: ProductReviews,
        configs: ComponentConfigs<ProductReviewsComponentConfig>,
        screenId: String,
        reviewsRepository: ProductReviewsRepository,
    ): Flow<Result<ProductReviewsScreen>> = reviewsRepository.displayedProductReviews.map { displayed ->
        val components = configs.components.mapNotNull { config ->
            when (config) {
                // Only the ReviewsList branch reads displayed, and its count is the size of
                // reviewsData's review list, which stays the same across emissions.
                ReviewsInformation.Config ->
                    ReviewsInformation(reviewsData.title, reviewsData.brandName, reviewsData.reviews.rating)
                is ReviewsList.Config ->
                    ReviewsList(displayed, reviewsData.reviews.reviews.size, screenId, config)
                // Offers every SortingOption entry, in declaration order.
                ReviewsSortingOptions.Config ->
                    ReviewsSortingOptions(ReviewsSortingOptions.SortingOption.entries, screenId)
                // The reviews data carry no write-review URL, so the button has nothing to open.
                WriteReviewButton.Config -> null
            }
        }
        // Every emission becomes Success, because this map produces no other Result.
        Result.Success(ProductReviewsScreen(components))
    }.distinctUntilChanged()
}
