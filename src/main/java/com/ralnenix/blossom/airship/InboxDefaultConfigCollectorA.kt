/*
 * Replaces each null arriving at emit with the stored default configuration and logs one info line
 * per substitution, then forwards the value downstream. Non-null values pass through unchanged and
 * are not logged.
 */
package com.ralnenix.blossom.airship

import com.ralnenix.ogkit.inbox.InboxFeatureConfig

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

/**
 * Collector decorator that passes the default Inbox configuration to [downstream]
 * if the upstream emitted `null`.
 */
internal class InboxDefaultConfigCollectorA(
    private val downstream: FlowCollector<InboxFeatureConfig?>,
    private val defaultConfiguration: InboxFeatureConfig
) : FlowCollector<InboxFeatureConfig?> {
    override suspend fun emit(value: InboxFeatureConfig?) {
        val actualConfig = value ?: run {
            defaultConfiguration.also {
                Timber.i(
                    "Flow for ${InboxFeatureConfig::class} (including alternative names) " +
                        "emitting default instance"
                )
            }
        }
        // Forwarding suspends until the downstream collector has handled this value.
        downstream.emit(actualConfig)
    }
}
