package com.ralnenix.blossom.deals

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

/**
 * Helper-class that merges two configuration values into one, preferring the first non-null one.
 */
class FirstConfigStateMerge<FeatureConfigType : FeatureConfiguration?> {
  /**
   * Returns the first argument when it is non-null, otherwise the second; both null yields null.
   */
  suspend operator fun invoke(
      configuration: FeatureConfiguration?,
      appendedConfiguration: FeatureConfiguration?
  ): FeatureConfigType? =
      (configuration ?: appendedConfiguration) as FeatureConfigType
}
