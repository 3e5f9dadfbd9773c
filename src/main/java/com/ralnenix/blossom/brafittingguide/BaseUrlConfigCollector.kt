/*
 * Forwards each nullable upstream configuration to a collector of non-null ones, using the
 * constructor's default in place of null.
 */
package com.ralnenix.blossom.brafittingguide

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class BaseUrlConfigCollector(
        private val collector: FlowCollector<FeatureConfiguration>,
        private val default: FeatureConfiguration
) : FlowCollector<FeatureConfiguration?> {

    override suspend fun emit(value: FeatureConfiguration?) {
        // Null is logged at info level and replaced, so downstream never receives null; each
        // upstream value produces exactly one emit.
        val configuration = if (value == null) {
            Timber.i("Flow for ${BaseUrlFeatureConfiguration::class} (including alternative names) emitting default instance")
            default
        } else {
            value
        }

        collector.emit(configuration)
    }
}
