/*
 * Contract for a source of UI service entries: a priority plus a flow of entry lists.
 */
package com.ralnenix.blossom.account.navigation

import kotlinx.coroutines.flow.Flow

interface ServiceEntriesContributor {

    val priority: Int
    fun entries(): Flow<List<UIServiceEntry>>
}
