package com.ralnenix.blossom.adjust

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Returns [defaultConfiguration] in any of the following cases:
 * * The emitted value is `null`
 */
private class DefaultConfigFlow<T: FeatureConfiguration>(
    private val source: Flow<T?>,
    private val defaultConfiguration: T,
): Flow<T> {
    /**
     * Each source emission goes to a fresh collector wrapping this downstream, so nulls become the
     * default while every other value keeps its order and count.
     */
    override suspend fun collect(downstream: FlowCollector<T>) =
        source.collect(DefaultConfigCollector(downstream, defaultConfiguration))
}
