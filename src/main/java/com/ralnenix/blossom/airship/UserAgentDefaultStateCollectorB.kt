/*
 * Forwards every UserAgentFeatureConfiguration emission to the downstream collector, swapping a
 * null for the stored default and logging each swap. Non-null values go through untouched.
 */
package com.ralnenix.blossom.airship

import com.ralnenix.blossom.base.UserAgentFeatureConfiguration

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

/**
 * Collector decorator that passes the default UserAgentFeatureConfiguration to [downstream]
 * if the upstream emitted `null`.
 */
internal class UserAgentDefaultStateCollectorB(
    private val downstream: FlowCollector<UserAgentFeatureConfiguration?>,
    private val defaultConfiguration: UserAgentFeatureConfiguration
) : FlowCollector<UserAgentFeatureConfiguration?> {
    override suspend fun emit(value: UserAgentFeatureConfiguration?) {
        val actualConfig = value ?: run {
            // The same default instance is reused for every null, so downstream may receive one
            // object repeatedly.
            defaultConfiguration.also {
                Timber.i(
                    "Flow for ${UserAgentFeatureConfiguration::class} (including alternative names) " +
                        "emitting default instance"
                )
            }
        }
        downstream.emit(actualConfig)
    }
}
