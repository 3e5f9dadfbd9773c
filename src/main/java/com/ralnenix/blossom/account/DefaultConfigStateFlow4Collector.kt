/*
 * Forwards each upstream value downstream, substituting the default configuration for null and
 * logging an info message on every substitution; non-null values reach the downstream collector
 * untouched, in their original order.
 */
package com.ralnenix.blossom.account

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

public class DefaultConfigStateFlow4Collector<in T : FeatureConfiguration?>(
  private val downstream: FlowCollector<T>,
  private val defaultConfiguration: FeatureConfiguration?
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    var value: T = value
    // Missing configurations are replaced by the default instance
    if (value == null) {
      // When the default is null too, null is what gets emitted downstream.
      value = defaultConfiguration as T
      Timber.i("Flow for " + BaseUrlFeatureConfiguration::class + " (including alternative names) emitting default instance")
    }
    downstream.emit(value)
  }
}
