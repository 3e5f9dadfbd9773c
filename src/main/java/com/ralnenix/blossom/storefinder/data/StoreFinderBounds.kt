/*
 * Builds a map bounds rectangle from the region corners in the store finder configuration, reading
 * the current configuration value on each call.
 */
package com.ralnenix.blossom.storefinder.data

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.ralnenix.blossom.storefinder.StoreFinderFeatureConfiguration
import kotlinx.coroutines.flow.StateFlow

class StoreFinderBounds(private val appConfig: StateFlow<StoreFinderFeatureConfiguration>) {
    /**
     * LatLngBounds throws if the lower-left latitude exceeds the upper-right one.
     */
    fun configBounds() = LatLngBounds(
        LatLng(
            appConfig.value.regionLowerLeftLatitude,
            appConfig.value.regionLowerLeftLongitude
        ),
        LatLng(
            appConfig.value.regionUpperRightLatitude,
            appConfig.value.regionUpperRightLongitude
        )
    )
}
