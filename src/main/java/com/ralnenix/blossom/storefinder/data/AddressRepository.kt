/*
 * Looks up addresses for a free-text place name with the platform Geocoder, keeping up to five
 * results inside the region rectangle from the store finder configuration.
 */
package com.ralnenix.blossom.storefinder.data

import android.location.Address
import android.location.Geocoder
import com.ralnenix.blossom.storefinder.StoreFinderFeatureConfiguration
import kotlinx.coroutines.flow.StateFlow

class AddressRepository(
    private val geocoder: Geocoder,
    private val storeFinderConfig: StateFlow<StoreFinderFeatureConfiguration>
) {

    private val maxResult = 5
    fun getAddress(locationName: String): List<Address> {
        // The region corners are read from the StateFlow on each call, so a configuration change
        // applies to the next lookup.
        val address = geocoder.getFromLocationName(
            locationName,
            maxResult,
            storeFinderConfig.value.regionLowerLeftLatitude,
            storeFinderConfig.value.regionLowerLeftLongitude,
            storeFinderConfig.value.regionUpperRightLatitude,
            storeFinderConfig.value.regionUpperRightLongitude
        )

        // A null geocoder result becomes an empty list.
        return address ?: emptyList()
    }
}
