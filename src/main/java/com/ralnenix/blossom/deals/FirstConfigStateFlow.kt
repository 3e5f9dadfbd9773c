/*
 * Presents an upstream of nullable configurations as a typed flow in which every null becomes the
 * default, by way of FirstConfigStateCollector.
 */
package com.ralnenix.blossom.deals

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstConfigStateFlow<FeatureConfigType : FeatureConfiguration?>(
    private val upstream: Flow<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfigType
) : Flow<FeatureConfigType> {
  /**
   * Each collect call collects the upstream anew through a fresh wrapping collector.
   */
  override suspend fun collect(collector: FlowCollector<FeatureConfigType>) {
    upstream.collect(FirstConfigStateCollector<FeatureConfigType>(collector, defaultConfiguration))
  }
}
