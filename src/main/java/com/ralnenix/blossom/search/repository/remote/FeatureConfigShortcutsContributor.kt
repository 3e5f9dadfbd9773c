/*
 * Exposes the search feature config's shortcut list as a shortcut contributor, so the shortcuts
 * update whenever the config flow emits.
 */
package com.ralnenix.blossom.search.repository.remote

import com.ralnenix.blossom.search.repository.SearchShortcutContributor
import com.ralnenix.blossom.search.repository.config.SearchFeatureConfig
import com.ralnenix.blossom.search.repository.data.shortcuts.ShortcutModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class FeatureConfigShortcutsContributor(
    private val config: Flow<SearchFeatureConfig>,
) : SearchShortcutContributor {
    /**
     * Each read of this property builds a new mapped flow, and every config emission yields that
     * config's own shortcuts list.
     */
    override val shortcuts: Flow<List<ShortcutModel>>
        get() = config.map { it.shortcuts }
}
