/*
 * Wraps an upstream flow so that null configurations are replaced by the stored default before
 * they reach the caller. Nothing runs until collect is called.
 */
package com.ralnenix.blossom.airship

import com.ralnenix.ogkit.inbox.InboxFeatureConfig

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow decorator that outputs default Inbox configuration if [upstream] flow
 * emitted `null`.
 */
class InboxDefaultConfigFlowA(
    private val upstream: Flow<InboxFeatureConfig?>,
    private val defaultConfiguration: InboxFeatureConfig
) : Flow<InboxFeatureConfig?> {
    /**
     * Each collect call collects upstream again, through a new InboxDefaultConfigCollectorB that
     * wraps the caller's collector.
     */
    override suspend fun collect(collector: FlowCollector<InboxFeatureConfig?>) =
        upstream.collect(
            InboxDefaultConfigCollectorB(
                downstream = collector,
                defaultConfiguration = defaultConfiguration
            )
        )
}
