/*
 * Passes feature configuration values through to a downstream collector, replacing null with a
 * fixed default and logging each substitution.
 */
package com.ralnenix.blossom.account

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

/**
 * Collector of [DefaultConfigStateFlow3]: forwards each value, replacing null with the default
 * configuration.
 */
public class DefaultConfigStateFlow3Collector<in T : FeatureConfiguration?>(
  private val downstream: FlowCollector<T>,
  private val defaultConfiguration: FeatureConfiguration?
) : FlowCollector<T> {
  /**
   * The cast is unchecked, so the default goes downstream as T without a runtime type check.
   */
  @Suppress("UNCHECKED_CAST")
  override suspend fun emit(value: T) {
    if (value == null) {
      Timber.i("Flow for " + AccountFeatureConfiguration::class + " (including alternative names) emitting default instance")
      // A null default is passed on as null.
      downstream.emit(defaultConfiguration as T)
    } else {
      downstream.emit(value)
    }
  }
}
