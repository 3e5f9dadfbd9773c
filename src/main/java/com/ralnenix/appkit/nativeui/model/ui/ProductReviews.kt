/*
 * Holds the loading state and decoded config of the reviews component on the product detail
 * screen. Its content is either a rating with some reviews or an empty case, and both cases keep
 * the link to all reviews.
 */
package com.ralnenix.appkit.nativeui.model.ui

import com.ralnenix.appkit.nativeui.model.domain.Rating
import com.ralnenix.appkit.nativeui.model.domain.Review
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Reviews component of the product detail screen: the first reviews and a link to all of them.
 */
data class ProductReviews(
    override val state: LoadingComponent.State,
    override val config: Config,
) : ProductDetailComponent {

    @Serializable
    @SerialName("ProductReviews")
    data class Config(
        val reviewCount: Int,
        val allReviewsUrl: String,
    ) : ProductDetailComponentConfig

    /**
     * Empty still carries allReviewsUrl, so the link to all reviews can be shown even when there
     * are no reviews to list.
     */
    sealed interface Content {
        data class Reviews(
            val totalCount: Int,
            val rating: Rating,
            val reviews: List<Review>,
            val allReviewsUrl: String,
        ) : Content

        data class Empty(val allReviewsUrl: String) : Content
    }
}
