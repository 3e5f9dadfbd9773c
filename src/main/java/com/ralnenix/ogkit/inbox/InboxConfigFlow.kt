/*
 * Wraps a source flow so that each collection passes its values through an inbox collector chosen
 * by a class id. Each collect call builds a new wrapper from the caller's downstream collector,
 * the shared configuration and an integer derived from the id. The source flow is then collected
 * into that wrapper. Nothing is cached between calls, and the class id stays fixed for the life of
 * the flow.
 */
package com.ralnenix.ogkit.inbox

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Implements Flow directly: collect hands off to the source flow's collect and returns when it
 * finishes. Any exception raised while collecting, including one from the wrapping collector,
 * propagates out of collect.
 */
internal class InboxConfigFlow<T>(
    private val flow: Flow<T>,
    private val configuration: FeatureConfiguration,
    private val classId: Int
) : Flow<T> {

    // classId selects which collector variant wraps the downstream collector
    override suspend fun collect(collector: FlowCollector<T>) = when (classId) {
        // Ids 0 to 14 pick InboxConfigFlowCollector. Id 0 passes 27 and id 14 passes 29, while ids
        // 1 to 13 pass twice the id, so id 5 passes 10.
        0 -> flow.collect(InboxConfigFlowCollector(collector, configuration, 27))
        1 -> flow.collect(InboxConfigFlowCollector(collector, configuration, 2))
        2 -> flow.collect(InboxConfigFlowCollector(collector, configuration, 4))
        3 -> flow.collect(InboxConfigFlowCollector(collector, configuration, 6))
        4 -> flow.collect(InboxConfigFlowCollector(collector, configuration, 8))
        5 -> flow.collect(InboxConfigFlowCollector(collector, configuration, 10))
        6 -> flow.collect(InboxConfigFlowCollector(collector, configuration, 12))
        7 -> flow.collect(InboxConfigFlowCollector(collector, configuration, 14))
        8 -> flow.collect(InboxConfigFlowCollector(collector, configuration, 16))
        9 -> flow.collect(InboxConfigFlowCollector(collector, configuration, 18))
        10 -> flow.collect(InboxConfigFlowCollector(collector, configuration, 20))
        11 -> flow.collect(InboxConfigFlowCollector(collector, configuration, 22))
        12 -> flow.collect(InboxConfigFlowCollector(collector, configuration, 24))
        13 -> flow.collect(InboxConfigFlowCollector(collector, configuration, 26))
        14 -> flow.collect(InboxConfigFlowCollector(collector, configuration, 29))
        // Ids 15 to 28 pick InboxUiConfigFlowCollector with the odd value 2×id−29, so id 15 passes
        // 1 and id 20 passes 11.
        15 -> flow.collect(InboxUiConfigFlowCollector(collector, configuration, 1))
        16 -> flow.collect(InboxUiConfigFlowCollector(collector, configuration, 3))
        17 -> flow.collect(InboxUiConfigFlowCollector(collector, configuration, 5))
        18 -> flow.collect(InboxUiConfigFlowCollector(collector, configuration, 7))
        19 -> flow.collect(InboxUiConfigFlowCollector(collector, configuration, 9))
        20 -> flow.collect(InboxUiConfigFlowCollector(collector, configuration, 11))
        21 -> flow.collect(InboxUiConfigFlowCollector(collector, configuration, 13))
        22 -> flow.collect(InboxUiConfigFlowCollector(collector, configuration, 15))
        23 -> flow.collect(InboxUiConfigFlowCollector(collector, configuration, 17))
        24 -> flow.collect(InboxUiConfigFlowCollector(collector, configuration, 19))
        25 -> flow.collect(InboxUiConfigFlowCollector(collector, configuration, 21))
        26 -> flow.collect(InboxUiConfigFlowCollector(collector, configuration, 23))
        27 -> flow.collect(InboxUiConfigFlowCollector(collector, configuration, 25))
        // Any id outside 0..28, including negatives such as -1, falls to the final branch and gets
        // InboxUiConfigFlowCollector with 29.
        28 -> flow.collect(InboxUiConfigFlowCollector(collector, configuration, 27))
        else -> flow.collect(InboxUiConfigFlowCollector(collector, configuration, 29))
    }
}
