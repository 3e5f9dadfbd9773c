/*
 * Adapts a nullable configuration stream so that downstream collectors typed for non-null
 * configurations still receive a value for every upstream emission.
 */
package com.ralnenix.blossom.search

import com.ralnenix.blossom.search.repository.config.SearchFeatureConfig
import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Collector simply emits the default instance for [SearchFeatureConfig] instead of null.
 */
class SearchConfigMergedFlowCollector(
  private val collector: FlowCollector<FeatureConfiguration>,
  private val defaultConfiguration: FeatureConfiguration,
) : FlowCollector<FeatureConfiguration?> {

  override suspend fun emit(value: FeatureConfiguration?) = run {
    // The default is logged only on the null branch, because also runs just when the elvis falls
    // through; non-null configurations are forwarded silently.
    collector.emit(value ?: defaultConfiguration.also {
      Timber.i("Flow for ${SearchFeatureConfig::class} (including alternative names) emitting default instance")
    })
  }
}
