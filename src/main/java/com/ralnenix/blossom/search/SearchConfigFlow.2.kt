package com.ralnenix.blossom.search

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns a nullable configuration flow into a non-null one by substituting the default for every
 * null.
 */
class SearchConfigFlow(private val flow: Flow<FeatureConfiguration?>, private val defaultConfiguration: FeatureConfiguration) :
  Flow<FeatureConfiguration> {
  /**
   * Each collection starts a new collection of the wrapped flow; nothing is cached or shared
   * between collectors.
   */
  override suspend fun collect(collector: FlowCollector<FeatureConfiguration>) {
    flow.collect(SearchConfigFlowCollector(collector, defaultConfiguration))
  }
}
