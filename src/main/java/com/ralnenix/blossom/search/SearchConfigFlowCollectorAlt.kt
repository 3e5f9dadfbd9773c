/*
 * Bridges a nullable configuration stream to a downstream collector that takes only non-null
 * values, so a missing configuration reaches downstream as the default configuration.
 */
package com.ralnenix.blossom.search

import com.ralnenix.blossom.search.repository.config.SearchFeatureConfig
import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Collector simply emits the default instance for [SearchFeatureConfig] instead of null.
 */
class SearchConfigFlowCollectorAlt(
  private val collector: FlowCollector<FeatureConfiguration>,
  private val defaultConfiguration: FeatureConfiguration,
) : FlowCollector<FeatureConfiguration?> {

  override suspend fun emit(value: FeatureConfiguration?) = run {
    // Because the logging is chained with also onto the default, it happens only for null input; a
    // non-null value is forwarded as is, with nothing logged.
    collector.emit(value ?: defaultConfiguration.also {
      Timber.i("Flow for ${SearchFeatureConfig::class} (including alternative names) emitting default instance")
    })
  }
}
