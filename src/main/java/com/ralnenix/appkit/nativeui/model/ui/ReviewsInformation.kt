package com.ralnenix.appkit.nativeui.model.ui

import com.ralnenix.appkit.nativeui.model.domain.Rating
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Head of the product reviews screen: the product's brand and title and, when the product has
 * ratings, its overall rating with the per-star distribution.
 */
data class ReviewsInformation(
    val title: String,
    val brandName: String?,
    val rating: Rating?,
) : ProductReviewsComponent {
    override val config: Config = Config

    @Serializable
    @SerialName("ReviewsInformation")
    data object Config : ProductReviewsComponentConfig
}
