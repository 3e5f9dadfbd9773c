/*
 * Maps a flow of possibly missing feature configurations to non-null values, substituting the
 * given default and logging an info message through Timber each time a null is replaced.
 */
package com.ralnenix.blossom.assortment

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import timber.log.Timber

/**
 * Emits [defaultConfiguration] in place of missing configurations.
 */
fun <T> Flow<T?>.getConfigFlow(defaultConfiguration: T): Flow<T> where T : FeatureConfiguration {
    return map {
        it ?: run {
            Timber.i("Flow for ${AssortmentFeatureConfiguration::class} (including alternative names) emitting default instance")
            defaultConfiguration
        }
    }
}
