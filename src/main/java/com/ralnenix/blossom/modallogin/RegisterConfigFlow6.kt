/*
 * Exposes a nullable configuration flow as a non-null one. Each collect call collects the wrapped
 * flow through a new RegisterConfigFlow6Collector that holds the RegisterFeatureConfig default.
 */
package com.ralnenix.blossom.modallogin

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class RegisterConfigFlow6 public constructor(
  private val flow: Flow<FeatureConfiguration?>,
  private val defaultConfiguration: RegisterFeatureConfig,
) : Flow<FeatureConfiguration> {
  override suspend fun collect(collector: FlowCollector<FeatureConfiguration>) {
    flow.collect(RegisterConfigFlow6Collector(collector, defaultConfiguration))
  }
}
