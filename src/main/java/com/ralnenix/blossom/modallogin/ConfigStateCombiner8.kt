/*
 * Returns the user configuration when it is non-null, otherwise the build configuration; the
 * result is null only when both are null.
 */
package com.ralnenix.blossom.modallogin

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

public class ConfigStateCombiner8 public constructor() {
  public suspend operator fun invoke(userConfiguration: FeatureConfiguration?,
      buildConfiguration: FeatureConfiguration?): FeatureConfiguration? = userConfiguration ?:
      buildConfiguration
}
