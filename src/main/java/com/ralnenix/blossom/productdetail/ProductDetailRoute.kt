/*
 * Serializable navigation route whose only argument is the product detail URL string.
 */
package com.ralnenix.blossom.productdetail

import com.ralnenix.ogkit.navigation.Navigation.JetpackNavigation.Route
import kotlinx.serialization.Serializable

@Serializable
data class ProductDetailRoute(
    val url: String,
) : Route
