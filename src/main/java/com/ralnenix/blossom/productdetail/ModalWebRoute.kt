/*
 * Serializable navigation route whose only argument is a URL string passed to its destination.
 */
package com.ralnenix.blossom.productdetail

import com.ralnenix.ogkit.navigation.Navigation
import kotlinx.serialization.Serializable

@Serializable
data class ModalWebRoute(
    val url: String,
) : Navigation.JetpackNavigation.Route
