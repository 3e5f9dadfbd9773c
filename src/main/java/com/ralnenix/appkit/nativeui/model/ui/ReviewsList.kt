package com.ralnenix.appkit.nativeui.model.ui

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

data class ReviewsList(
    val reviews: List<ProductReview>,
    val totalReviewsCount: Int,
    val screenId: String,
    val config: Config,
) : ProductReviewsComponent {
    /**
     * Serialized under the name "ReviewsList"; reviewsPerPage falls back to 15 when absent.
     */
    @Serializable
    @SerialName("ReviewsList")
    data class Config(
        val reviewsPerPage: Int = 15,
    ) : ProductReviewsComponentConfig
}
