/*
 * Carries a list of reviews with the total review count and a screen id, alongside a serializable
 * page-size config.
 */
package com.ralnenix.appkit.nativeui.model.ui

import com.ralnenix.appkit.nativeui.model.domain.Review
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

data class ReviewsList(
    val reviews: List<Review>,
    val totalReviewsCount: Int,
    val screenId: String,
    override val config: Config,
) : ProductReviewsComponent {
    /**
     * Serialized as ReviewsList; reviewsPerPage falls back to 15 when the input omits it.
     */
    @Serializable
    @SerialName("ReviewsList")
    data class Config(
        val reviewsPerPage: Int = 15,
    ) : ProductReviewsComponentConfig
}
