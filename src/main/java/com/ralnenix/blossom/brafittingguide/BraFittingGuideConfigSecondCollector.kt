/*
 * Wraps a non-null configuration collector so nullable upstream values can be emitted into it,
 * with the constructor's default standing in for null.
 */
package com.ralnenix.blossom.brafittingguide

import com.ralnenix.blossom.brafittingguide.data.BraFittingGuideFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class BraFittingGuideConfigSecondCollector(
        private val collector: FlowCollector<FeatureConfiguration>,
        private val default: FeatureConfiguration
) : FlowCollector<FeatureConfiguration?> {

    override suspend fun emit(value: FeatureConfiguration?) {
        // Null is logged at info level and replaced, and this emit returns only after the
        // downstream emit does.
        val configuration = if (value == null) {
            Timber.i("Flow for ${BraFittingGuideFeatureConfiguration::class} (including alternative names) emitting default instance")
            default
        } else {
            value
        }

        collector.emit(configuration)
    }
}
