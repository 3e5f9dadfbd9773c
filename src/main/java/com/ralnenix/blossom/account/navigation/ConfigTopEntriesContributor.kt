/*
 * Maps each emitted account configuration to UI entries by converting its top static entries, so a
 * new list follows every configuration emission.
 */
package com.ralnenix.blossom.account.navigation

import com.ralnenix.blossom.account.AccountFeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ConfigTopEntriesContributor(
    private val appConfig: Flow<AccountFeatureConfiguration>,
    private val converter: ApiServiceEntryToUiServiceEntryConverter,
) : ServiceEntriesContributor {

    override val priority: Int = -1

    override fun entries(): Flow<List<UIServiceEntry>> =
        appConfig.map { converter.convert(it.staticEntriesTop) }
}
