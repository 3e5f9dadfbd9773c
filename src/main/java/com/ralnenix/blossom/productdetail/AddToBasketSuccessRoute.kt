/*
 * Serializable navigation route carrying a product id and an optional, nullable detail screen id
 * to its destination.
 */
package com.ralnenix.blossom.productdetail

import com.ralnenix.ogkit.navigation.Navigation
import kotlinx.serialization.Serializable

@Serializable
data class AddToBasketSuccessRoute(
    val productId: String,
    val detailScreenId: String?,
) : Navigation.JetpackNavigation.Route
