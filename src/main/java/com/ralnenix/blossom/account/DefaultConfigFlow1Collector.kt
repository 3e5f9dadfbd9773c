/*
 * Forwards each value to the downstream collector, replacing null with the default configuration
 * and logging an info line each time that happens; non-null values pass through unchanged.
 */
package com.ralnenix.blossom.account

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

public class DefaultConfigFlow1Collector<in T : FeatureConfiguration?>(
  private val downstream: FlowCollector<T>,
  private val defaultConfiguration: FeatureConfiguration?
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    var value: T = value
    // Missing configurations are replaced by the default instance
    if (value == null) {
      // If the default is itself null, null still reaches the downstream collector.
      value = defaultConfiguration as T
      Timber.i("Flow for " + AccountFeatureConfiguration::class + " (including alternative names) emitting default instance")
    }
    downstream.emit(value)
  }
}
