package com.ralnenix.appkit.nativeui.model.ui

import kotlinx.serialization.Serializable

/**
 * Config of a product reviews screen component; sealed so kotlinx.serialization resolves every
 * subtype (ReviewsList, ReviewsSortingOptions, WriteReviewButton) polymorphically.
 */
@Serializable
sealed interface ProductReviewsComponentConfig : ComponentConfig
