/*
 * Exposes a nullable configuration flow as a non-null one. Each collect call collects the wrapped
 * flow through a new BaseUrlConfigFlow9Collector that holds the base-url default.
 */
package com.ralnenix.blossom.modallogin

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class BaseUrlConfigFlow9 public constructor(
  private val flow: Flow<FeatureConfiguration?>,
  private val defaultConfiguration: BaseUrlFeatureConfiguration,
) : Flow<FeatureConfiguration> {
  override suspend fun collect(collector: FlowCollector<FeatureConfiguration>) {
    // Suspends until the wrapped flow completes.
    flow.collect(BaseUrlConfigFlow9Collector(collector, defaultConfiguration))
  }
}
