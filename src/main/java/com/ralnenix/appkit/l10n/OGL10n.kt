package com.ralnenix.appkit.l10n

import kotlinx.coroutines.flow.Flow

/**
 * The main entry point for the OGL10n SDK.
 */
interface OGL10n {
    /**
     * Returns a flow that emits whenever the data has been updated.
     */
    fun dataUpdatedFlow(): Flow<Unit?>

    /**
     * Resolves a key to a translation.
     * @param key The key to look up.
     * @param posArgs Optional positional arguments to replace the placeholders in the translation.
     * @return The translation for the given key.
     */
    fun resolve(key: String, vararg posArgs: Pair<String, Any>): String

    /**
     * Configures the l10n module with the given [OGL10nConfig].
     * @param config The new [OGL10nConfig] to be applied.
     */
    fun configure(config: OGL10nConfig)
}
