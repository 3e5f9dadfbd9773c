/*
 * Contributes the configured bottom static entries, converting them again each time the
 * configuration flow emits.
 */
package com.ralnenix.blossom.account.navigation

import com.ralnenix.blossom.account.AccountFeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class ConfigBottomEntriesContributor(
    private val appConfig: Flow<AccountFeatureConfiguration>,
    val converter: ApiServiceEntryToUiServiceEntryConverter,
) : ServiceEntriesContributor {
    /**
     * The repository sorts contributors by ascending priority, so this value places these entries
     * relative to the other contributors.
     */
    override val priority: Int = 1
    override fun entries(): Flow<List<UIServiceEntry>> {
        return appConfig.map {
            converter.convert(
                apiEntries = it.staticEntriesBottom
            )
        }
    }
}
