/*
 * Forwards each upstream configuration downstream, replacing null with the default base-url
 * configuration.
 */
package com.ralnenix.blossom.modallogin

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

public class BaseUrlConfigFlow7Collector public constructor(
  private val collector: FlowCollector<FeatureConfiguration>,
  private val defaultConfiguration: BaseUrlFeatureConfiguration,
) : FlowCollector<FeatureConfiguration?> {
  public override suspend fun emit(value: FeatureConfiguration?) {
    // Logging sits to the right of the elvis, so it runs only on null. Upstream null then X
    // arrives downstream as the default then X, and logs once.
    val feature = value ?: defaultConfiguration.also {
      Timber.i("Flow for ${BaseUrlFeatureConfiguration::class} (including alternative names) emitting default instance")
    }
    collector.emit(feature)
  }
}
