/*
 * Wraps an upstream flow of untyped values and, each time it is collected, collects that upstream
 * through one of two collector types chosen by a fixed integer. The chosen collector receives the
 * downstream collector, the feature configuration and a collector-specific id, and it decides what
 * reaches downstream; this class emits nothing itself. The only state is the three constructor
 * values, so every collection starts a fresh collection of the upstream. Because classId never
 * changes after construction, one instance always takes the same branch.
 */
package com.ralnenix.ogkit.web

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.push.PushKoinModuleContributorModuleLambda12Lambda0InlinedGetConfigFlow1Collector

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Shared flow for several config lookups; classId selects the collector and its mapping id.
public class WebKoinModuleContributorModuleLambda11Lambda0InlinedGetConfigFlow1(
    private val upstream: Flow<Any?>,
    private val configuration: FeatureConfiguration,
    private val classId: Int
) : Flow<Any?> {
    /**
     * Suspends for as long as the upstream collection runs. Exactly one branch runs per call, so
     * the upstream is collected once for each collect, and any exception from the upstream or the
     * chosen collector reaches the caller unchanged.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // The ids passed on differ from classId. For example, classId 3 builds the push collector
        // with id 5, and classId 16 builds the web collector with id 1, so editing a branch
        // changes which lookup that classId reaches. Values 1 to 15 go to the push collector,
        // while 0 and everything from 16 up go to the web one.
        when (classId) {
            // classId 0 is the only web branch in the low range and passes web id 0.
            0 -> upstream.collect(
                WebKoinModuleContributorModuleLambda11Lambda0InlinedGetConfigFlow1Collector(collector, configuration, 0)
            )
            // From here through classId 15 the push ids mostly rise by two, but classId 5 passes
            // push id 0.
            1 -> upstream.collect(
                PushKoinModuleContributorModuleLambda12Lambda0InlinedGetConfigFlow1Collector(collector, configuration, 1)
            )
            2 -> upstream.collect(
                PushKoinModuleContributorModuleLambda12Lambda0InlinedGetConfigFlow1Collector(collector, configuration, 3)
            )
            3 -> upstream.collect(
                PushKoinModuleContributorModuleLambda12Lambda0InlinedGetConfigFlow1Collector(collector, configuration, 5)
            )
            4 -> upstream.collect(
                PushKoinModuleContributorModuleLambda12Lambda0InlinedGetConfigFlow1Collector(collector, configuration, 7)
            )
            5 -> upstream.collect(
                PushKoinModuleContributorModuleLambda12Lambda0InlinedGetConfigFlow1Collector(collector, configuration, 0)
            )
            6 -> upstream.collect(
                PushKoinModuleContributorModuleLambda12Lambda0InlinedGetConfigFlow1Collector(collector, configuration, 10)
            )
            7 -> upstream.collect(
                PushKoinModuleContributorModuleLambda12Lambda0InlinedGetConfigFlow1Collector(collector, configuration, 12)
            )
            8 -> upstream.collect(
                PushKoinModuleContributorModuleLambda12Lambda0InlinedGetConfigFlow1Collector(collector, configuration, 14)
            )
            9 -> upstream.collect(
                PushKoinModuleContributorModuleLambda12Lambda0InlinedGetConfigFlow1Collector(collector, configuration, 16)
            )
            10 -> upstream.collect(
                PushKoinModuleContributorModuleLambda12Lambda0InlinedGetConfigFlow1Collector(collector, configuration, 18)
            )
            11 -> upstream.collect(
                PushKoinModuleContributorModuleLambda12Lambda0InlinedGetConfigFlow1Collector(collector, configuration, 20)
            )
            12 -> upstream.collect(
                PushKoinModuleContributorModuleLambda12Lambda0InlinedGetConfigFlow1Collector(collector, configuration, 22)
            )
            13 -> upstream.collect(
                PushKoinModuleContributorModuleLambda12Lambda0InlinedGetConfigFlow1Collector(collector, configuration, 24)
            )
            14 -> upstream.collect(
                PushKoinModuleContributorModuleLambda12Lambda0InlinedGetConfigFlow1Collector(collector, configuration, 26)
            )
            15 -> upstream.collect(
                PushKoinModuleContributorModuleLambda12Lambda0InlinedGetConfigFlow1Collector(collector, configuration, 28)
            )
            // From here the web ids rise by two starting at 1, except that after classId 24 (id
            // 17) the next branch passes 20.
            16 -> upstream.collect(
                WebKoinModuleContributorModuleLambda11Lambda0InlinedGetConfigFlow1Collector(collector, configuration, 1)
            )
            17 -> upstream.collect(
                WebKoinModuleContributorModuleLambda11Lambda0InlinedGetConfigFlow1Collector(collector, configuration, 3)
            )
            18 -> upstream.collect(
                WebKoinModuleContributorModuleLambda11Lambda0InlinedGetConfigFlow1Collector(collector, configuration, 5)
            )
            19 -> upstream.collect(
                WebKoinModuleContributorModuleLambda11Lambda0InlinedGetConfigFlow1Collector(collector, configuration, 7)
            )
            20 -> upstream.collect(
                WebKoinModuleContributorModuleLambda11Lambda0InlinedGetConfigFlow1Collector(collector, configuration, 9)
            )
            21 -> upstream.collect(
                WebKoinModuleContributorModuleLambda11Lambda0InlinedGetConfigFlow1Collector(collector, configuration, 11)
            )
            22 -> upstream.collect(
                WebKoinModuleContributorModuleLambda11Lambda0InlinedGetConfigFlow1Collector(collector, configuration, 13)
            )
            23 -> upstream.collect(
                WebKoinModuleContributorModuleLambda11Lambda0InlinedGetConfigFlow1Collector(collector, configuration, 15)
            )
            24 -> upstream.collect(
                WebKoinModuleContributorModuleLambda11Lambda0InlinedGetConfigFlow1Collector(collector, configuration, 17)
            )
            25 -> upstream.collect(
                WebKoinModuleContributorModuleLambda11Lambda0InlinedGetConfigFlow1Collector(collector, configuration, 20)
            )
            26 -> upstream.collect(
                WebKoinModuleContributorModuleLambda11Lambda0InlinedGetConfigFlow1Collector(collector, configuration, 22)
            )
            // classId 27 passes web id 24. Any other value, including negatives and numbers above
            // 27, falls to the final branch with web id 26.
            27 -> upstream.collect(
                WebKoinModuleContributorModuleLambda11Lambda0InlinedGetConfigFlow1Collector(collector, configuration, 24)
            )
            else -> upstream.collect(
                WebKoinModuleContributorModuleLambda11Lambda0InlinedGetConfigFlow1Collector(collector, configuration, 26)
            )
        }
    }
}
