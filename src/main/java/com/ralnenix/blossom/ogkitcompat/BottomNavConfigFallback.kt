package com.ralnenix.blossom.ogkitcompat

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

/**
 * Combines two BottomNavigationFeatureConfig values, preferring the regular config and falling back
 * to the second one when it is 'null'.
 */
object BottomNavConfigFallback {

  /**
   * Returns null only when both arguments are null. A non-null regularConfig always wins, even if
   * castOnStateConfig is set.
   */
  operator fun invoke(regularConfig: FeatureConfiguration?, castOnStateConfig: FeatureConfiguration?) =
    regularConfig ?: castOnStateConfig
}
