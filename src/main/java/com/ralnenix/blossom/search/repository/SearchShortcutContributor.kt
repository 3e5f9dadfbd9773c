/*
 * Declares a source that exposes shortcut models as a stream of lists.
 */
package com.ralnenix.blossom.search.repository

import com.ralnenix.blossom.search.repository.data.shortcuts.ShortcutModel
import kotlinx.coroutines.flow.Flow

/**
 * Interface for designating shortcut contributors.
 */
interface SearchShortcutContributor {

    val shortcuts: Flow<List<ShortcutModel>>
}
