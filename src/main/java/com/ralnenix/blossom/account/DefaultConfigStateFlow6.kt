/*
 * Wraps an upstream flow so every collection routes values through a new
 * DefaultConfigStateFlow6Collector, which replaces null values with the stored default
 * configuration.
 */
package com.ralnenix.blossom.account

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class DefaultConfigStateFlow6<out T : FeatureConfiguration?>(
  private val upstream: Flow<T>,
  private val defaultConfiguration: FeatureConfiguration?
) : Flow<T> {
  override suspend fun collect(collector: FlowCollector<T>) {
    upstream.collect(DefaultConfigStateFlow6Collector(collector, defaultConfiguration))
  }
}
