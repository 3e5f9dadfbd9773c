/*
 * Models a review-writing button holding its target URL, with a single stateless serializable
 * config object.
 */
package com.ralnenix.appkit.nativeui.model.ui

import kotlinx.serialization.Serializable

data class WriteReviewButton(
    val writeReviewUrl: String,
) : ProductReviewsComponent {
    override val config: Config = Config

    @Serializable
    data object Config : ProductReviewsComponentConfig
}
