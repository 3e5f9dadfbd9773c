/*
 * Builds one combined entry flow from all injected contributors.
 */
package com.ralnenix.blossom.account.navigation

internal class AccountNavigationEntryRepositoryImpl(
    private val serviceEntriesContributors: List<ServiceEntriesContributor>,
) : AccountNavigationEntryRepository {

    override fun getEntries(): CombinedNavigationEntriesFlow {
        // Ascending priority sets list order, and sortedBy is stable, so equal priorities keep
        // injection order.
        val flows = serviceEntriesContributors.sortedBy { it.priority }
            .map { it.entries() }
            .toTypedArray()
        return CombinedNavigationEntriesFlow(flows)
    }
}
