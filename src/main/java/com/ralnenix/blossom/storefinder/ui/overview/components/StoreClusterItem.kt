/*
 * Adapts a store entry to a map clustering item: the entry's latitude and longitude give its
 * position, and the title puts the store name, its accessible address and the given description on
 * separate lines. Equality and hash code use both the entry and the description, so one store with
 * two different descriptions gives two unequal items.
 */
package com.ralnenix.blossom.storefinder.ui.overview.components

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import com.ralnenix.blossom.storefinder.data.StoresModel

class StoreClusterItem(val storesModel: StoresModel.Entry, private val accessibilityDescription: String): ClusterItem {
  override fun getPosition() =
    LatLng(storesModel.locationLat, storesModel.locationLon)

  override fun getTitle() =
    "${storesModel.name} \n${storesModel.addressForAccessibility()} \n$accessibilityDescription"

  override fun getSnippet() = null

  /**
   * No own z-index, so the default drawing order applies.
   */
  override fun getZIndex(): Float? = null

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StoreClusterItem) return false

    if (storesModel != other.storesModel) return false
    if (accessibilityDescription != other.accessibilityDescription) return false

    return true
  }

  override fun hashCode(): Int {
    var result = storesModel.hashCode()
    // The multiplier 31 mixes the description's hash code into the entry's.
    result = 31 * result + accessibilityDescription.hashCode()
    return result
  }

  override fun toString(): String =
    "StoreClusterItem(storesModel=$storesModel, accessibilityDescription=$accessibilityDescription)"
}
