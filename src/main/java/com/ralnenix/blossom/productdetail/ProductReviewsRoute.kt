/*
 * Serializable navigation route to a product's reviews by ID; the focused review index and its
 * expanded flag may each be null.
 */
package com.ralnenix.blossom.productdetail

import com.ralnenix.ogkit.navigation.Navigation.JetpackNavigation.Route
import kotlinx.serialization.Serializable

@Serializable
data class ProductReviewsRoute(
    val productId: String,
    val focusedReviewIndex: Int?,
    val focusedReviewExpanded: Boolean?,
) : Route
