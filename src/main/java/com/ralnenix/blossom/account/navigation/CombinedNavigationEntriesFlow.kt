/*
 * Presents several entry flows as one, and each collect starts a new combine that collects every
 * upstream flow again.
 */
package com.ralnenix.blossom.account.navigation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class CombinedNavigationEntriesFlow(private val flowArray: Array<Flow<List<UIServiceEntry>>>) :
    Flow<List<UIServiceEntry>> {
    // Emits the latest entries of all contributor flows, concatenated in array order
    override suspend fun collect(collector: FlowCollector<List<UIServiceEntry>>) {
        // Nothing is emitted until every flow has emitted at least once.
        combine(*flowArray) {
            val combinedList = mutableListOf<UIServiceEntry>()
            it.forEach { entries -> combinedList.addAll(entries) }
            combinedList
        }.collect(collector)
    }
}
