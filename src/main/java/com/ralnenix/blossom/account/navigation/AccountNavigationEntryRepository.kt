/*
 * Declares a source of navigation entries as one combined flow.
 */
package com.ralnenix.blossom.account.navigation

interface AccountNavigationEntryRepository {

    fun getEntries(): CombinedNavigationEntriesFlow
}
