/*
 * Presents a nullable configuration flow as a non-null one: each collect call runs the source
 * through a new SearchConfigFlowCollectorAlt, which puts the default configuration in place of
 * every null emission.
 */
package com.ralnenix.blossom.search

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchConfigFlowAlt(private val flow: Flow<FeatureConfiguration?>, private val defaultConfiguration: FeatureConfiguration) :
  Flow<FeatureConfiguration> {
  override suspend fun collect(collector: FlowCollector<FeatureConfiguration>) {
    flow.collect(SearchConfigFlowCollectorAlt(collector, defaultConfiguration))
  }
}
