/*
 * Decorates an upstream UserAgentFeatureConfiguration flow so collectors see the stored default in
 * place of null. Upstream starts only when collect is called.
 */
package com.ralnenix.blossom.airship

import com.ralnenix.blossom.base.UserAgentFeatureConfiguration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow decorator that outputs the default UserAgentFeatureConfiguration if [upstream] flow
 * emitted `null`.
 */
class UserAgentDefaultStateFlowA(
    private val upstream: Flow<UserAgentFeatureConfiguration?>,
    private val defaultConfiguration: UserAgentFeatureConfiguration
) : Flow<UserAgentFeatureConfiguration?> {
    /**
     * Each collection builds a new UserAgentDefaultStateCollectorB around the caller's collector.
     */
    override suspend fun collect(collector: FlowCollector<UserAgentFeatureConfiguration?>) =
        upstream.collect(
            UserAgentDefaultStateCollectorB(
                downstream = collector,
                defaultConfiguration = defaultConfiguration
            )
        )
}
