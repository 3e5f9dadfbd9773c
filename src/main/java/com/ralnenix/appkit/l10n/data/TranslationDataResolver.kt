package com.ralnenix.appkit.l10n.data

import kotlinx.coroutines.flow.Flow

/**
 * One source of translations; priority decides which source wins when several can resolve a key.
 */
interface TranslationDataResolver {

    val dataUpdatedFlow: Flow<Any?>

    val priority: Int

    /**
     * Retrieves a translation for the given key.
     * @param key The translation key to look up.
     * @return The translated string.
     */
    fun getTranslation(key: String): String?
}
