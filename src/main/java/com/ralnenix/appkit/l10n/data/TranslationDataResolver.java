package com.ralnenix.appkit.l10n.data;

import kotlinx.coroutines.flow.Flow;

/**
 * One source of translations; priority decides which source wins when several can resolve a key.
 */
public interface TranslationDataResolver {

    Flow getDataUpdatedFlow();

    int getPriority();

    /**
     * Retrieves a translation for the given key.
     * @param value The translation key to look up.
     * @return The translated string.
     */
    String getTranslation(String value);
}
