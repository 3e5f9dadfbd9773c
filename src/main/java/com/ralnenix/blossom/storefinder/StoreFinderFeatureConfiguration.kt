/*
 * Holds the store finder feature's settings: a latitude/longitude box given by its lower-left and
 * upper-right corners, a stores endpoint, the URLs it matches, and the FeatureConfiguration
 * enabled flag and identifier.
 */
package com.ralnenix.blossom.storefinder

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.UrlMatcher
import kotlinx.serialization.Serializable

/**
 * Fields missing from serialized input take the defaults below.
 */
@Serializable
public data class StoreFinderFeatureConfiguration(
  public val regionLowerLeftLatitude: Double = 45.68858,
  public val regionLowerLeftLongitude: Double = 5.91474,
  public val regionUpperRightLatitude: Double = 55.25106,
  public val regionUpperRightLongitude: Double = 17.11090,
  public val storesEndpoint: String = "",
  public val supportedUrls: List<UrlMatcher> = listOf(
    UrlMatcher("app://openShopFinder"),
    UrlMatcher("app://filialfinder"),
  ),
  override val isEnabled: Boolean = true,
  override val identifier: String = "storeFinder",
) : FeatureConfiguration
