/*
 * A route to a single store's detail screen, carrying the whole entry as its argument.
 */
package com.ralnenix.blossom.storefinder.navigation

import com.ralnenix.blossom.storefinder.data.StoresModel
import com.ralnenix.ogkit.navigation.Navigation
import kotlinx.serialization.Serializable

@Serializable
data class StoreDetailRoute(val entry: StoresModel.Entry) : Navigation.JetpackNavigation.Route
