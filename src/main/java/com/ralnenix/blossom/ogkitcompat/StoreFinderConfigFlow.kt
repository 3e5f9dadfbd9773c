/*
 * Forwards each value of the source flow, substituting a fixed default configuration for every
 * null; each collect starts its own collection of the source.
 */
package com.ralnenix.blossom.ogkitcompat

import com.ralnenix.blossom.storefinder.StoreFinderFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Flow for StoreFinderFeatureConfig which will emit a default configuration when the original flow would emit 'null'.
 */
internal class StoreFinderConfigFlow(
  private val source: Flow<FeatureConfiguration?>,
  private val defaultConfig: FeatureConfiguration
) : Flow<FeatureConfiguration?> {
  override suspend fun collect(collector: FlowCollector<FeatureConfiguration?>) {
    source.collect {
      val config = it ?: defaultConfig.apply {
        // An info line is logged per substituted null, so a source that emits null repeatedly logs
        // repeatedly.
        Timber.i("Flow for ${StoreFinderFeatureConfiguration::class} (including alternative names) emitting default instance")
      }

      collector.emit(config)
    }
  }
}
