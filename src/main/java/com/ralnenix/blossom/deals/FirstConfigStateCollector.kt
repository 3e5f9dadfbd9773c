/*
 * Adapts a typed configuration collector so it can take nullable upstream values, handing it the
 * given default in place of each null.
 */
package com.ralnenix.blossom.deals

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class FirstConfigStateCollector<FeatureConfigType : FeatureConfiguration?>(
    private val collector: FlowCollector<FeatureConfigType>,
    private val defaultConfiguration: FeatureConfigType
) : FlowCollector<FeatureConfiguration?> {
  /**
   * For upstream A, null, B the wrapped collector receives A, default, B, and logs one info line
   * for the null.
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
