package com.ralnenix.appkit.l10n;

import kotlin.Pair;

import kotlinx.coroutines.flow.Flow;

/**
 * The main entry point for the OGL10n SDK.
 */
public interface OGL10n {
    /**
     * Companion entry reachable from the interface.
     */
    OGL10n$Companion Companion_2 = OGL10n$Companion.$$INSTANCE;

    /**
     * Returns a flow that emits whenever the data has been updated.
     */
    Flow dataUpdatedFlow();

    /**
     * Resolves a key to a translation.
     * @param key The key to look up.
     * @param posArgs Optional positional arguments to replace the placeholders in the translation.
     * @return The translation for the given key.
     */
    String resolve(String key, Pair... posArgs);

    /**
     * Configures the l10n module with the given [OGL10nConfig].
     * @param config The new [OGL10nConfig] to be applied.
     */
    void configure(OGL10nConfig config);
}
