/*
 * Lets nullable configuration values be emitted into a collector of non-null ones by forwarding
 * each value and replacing null with the default given at construction.
 */
package com.ralnenix.blossom.brafittingguide

import com.ralnenix.blossom.brafittingguide.data.BraFittingGuideFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class BraFittingGuideConfigCollector(
        private val collector: FlowCollector<FeatureConfiguration>,
        private val default: FeatureConfiguration
) : FlowCollector<FeatureConfiguration?> {

    override suspend fun emit(value: FeatureConfiguration?) {
        // Null becomes the default with an info log, so the downstream collector never receives
        // null.
        val configuration = if (value == null) {
            Timber.i("Flow for ${BraFittingGuideFeatureConfiguration::class} (including alternative names) emitting default instance")
            default
        } else {
            value
        }

        collector.emit(configuration)
    }
}
