/*
 * Exposes a nullable configuration flow as a non-null one. Each collect call collects the wrapped
 * flow through a new LoginConfigFlow3Collector that holds the login default.
 */
package com.ralnenix.blossom.modallogin

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class LoginConfigFlow3 public constructor(
  private val flow: Flow<FeatureConfiguration?>,
  private val defaultConfiguration: LoginFeatureConfig,
) : Flow<FeatureConfiguration> {
  override suspend fun collect(collector: FlowCollector<FeatureConfiguration>) {
    flow.collect(LoginConfigFlow3Collector(collector, defaultConfiguration))
  }
}
