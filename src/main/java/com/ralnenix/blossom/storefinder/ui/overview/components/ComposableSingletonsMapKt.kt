/*
 * Holds two fixed composable lambdas for the store map: one draws a MapPin for any
 * StoreClusterItem, the other draws the map location image.
 */
package com.ralnenix.blossom.storefinder.ui.overview.components

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.ralnenix.blossom.storefinder.R
import com.ralnenix.blossom.storefinder.ui.common.MapPin

internal object ComposableSingletonsMapKt {
  @JvmField
  val lambda1661769503: @Composable (StoreClusterItem) -> Unit = {
    MapPin()
  }


  @JvmField
  val lambda133893317: @Composable () -> Unit = {
    Image(
      painterResource(R.drawable.shop_finder_map_location),
      null
    )
  }
}
