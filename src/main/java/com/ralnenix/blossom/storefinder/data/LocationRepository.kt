/*
 * Picks the most accurate last known location among the enabled location providers, by sorting
 * their cached fixes with a comparator that ranks by reported accuracy.
 */
package com.ralnenix.blossom.storefinder.data

import android.content.Context
import android.location.Location
import android.location.LocationManager
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator

class LocationRepository(context: Context) {
    private val locationManager: LocationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    fun getLastLocation(): Location? {
        // Providers without a cached fix return null and are dropped.
        val locations = locationManager.getProviders(true)
            .mapNotNullTo(ArrayList()) { locationProvider -> locationManager.getLastKnownLocation(locationProvider) }

        Collections.sort(locations, ByAccuracy())

        // After sorting, index 0 holds the smallest accuracy radius; with no fixes at all the
        // result is null.
        return if (locations.isNotEmpty()) {
            locations[0]
        } else {
            null
        }
    }

    /**
     * A smaller accuracy value, a radius in meters, sorts first; fixes without accuracy sort after
     * those with it, and two without compare equal.
     */
    class ByAccuracy : Comparator<Location> {
        override fun compare(o1: Location, o2: Location): Int {
            return when {
                o1.hasAccuracy() && o2.hasAccuracy() -> when {
                    o1.accuracy < o2.accuracy -> -1
                    o1.accuracy > o2.accuracy -> +1
                    else -> 0
                }
                !o1.hasAccuracy() -> if (o2.hasAccuracy()) +1 else 0
                else -> -1
            }
        }
    }
}
