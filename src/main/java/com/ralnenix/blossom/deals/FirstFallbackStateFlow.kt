/*
 * Turns a flow of nullable configurations into a flow of the configured type by routing each
 * upstream collection through FirstFallbackStateCollector.
 */
package com.ralnenix.blossom.deals

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstFallbackStateFlow<FeatureConfigType : FeatureConfiguration?>(
    private val upstream: Flow<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfigType
) : Flow<FeatureConfigType> {
  /**
   * A new wrapping collector is built per collect call, so no state is shared between collections.
   */
  override suspend fun collect(collector: FlowCollector<FeatureConfigType>) {
    upstream.collect(FirstFallbackStateCollector<FeatureConfigType>(collector, defaultConfiguration))
  }
}
