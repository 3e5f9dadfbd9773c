/*
 * Turns a nullable configuration flow into a non-null flow: every collect call routes the source
 * through a new SearchConfigMergedFlowCollector, which replaces null emissions with the default
 * configuration.
 */
package com.ralnenix.blossom.search

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchConfigMergedFlow(private val flow: Flow<FeatureConfiguration?>, private val defaultConfiguration: FeatureConfiguration) :
  Flow<FeatureConfiguration> {
  override suspend fun collect(collector: FlowCollector<FeatureConfiguration>) {
    flow.collect(SearchConfigMergedFlowCollector(collector, defaultConfiguration))
  }
}
