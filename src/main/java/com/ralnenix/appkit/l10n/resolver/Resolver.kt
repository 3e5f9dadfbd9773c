package com.ralnenix.appkit.l10n.resolver

import kotlinx.coroutines.flow.Flow

/**
 * Source of translated strings, with a flow that signals when resolved values may have changed.
 */
interface Resolver {
    /**
     * This Flow emits whenever the underlying data has been changed
     */
    val dataUpdatedFlow: Flow<Unit?>

    /**
     * Resolve a translation key
     *
     * @param key the translation key
     * @return the translated string
     */
    fun resolve(key: String): String?
}
