/*
 * Forwards nullable configurations to a typed collector, emitting the given default in place of
 * each null and writing an info log line when it does.
 */
package com.ralnenix.blossom.deals

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class FirstFallbackStateCollector<FeatureConfigType : FeatureConfiguration?>(
    private val collector: FlowCollector<FeatureConfigType>,
    private val defaultConfiguration: FeatureConfigType
) : FlowCollector<FeatureConfiguration?> {
  /**
   * Non-null values pass through unchanged; the generic cast is unchecked at runtime, so the value
   * reaches the collector as it is.
   */
  override suspend fun emit(value: FeatureConfiguration?) {
    (value ?: defaultConfiguration).let {
      if (value == null) {
        Timber.i(
            "Flow for ${DealsFeatureConfiguration::class} (including alternative names) emitting " +
                "default instance")
      }
      collector.emit(it as FeatureConfigType)
    }
  }
}
