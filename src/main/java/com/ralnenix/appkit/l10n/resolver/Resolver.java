package com.ralnenix.appkit.l10n.resolver;

import kotlinx.coroutines.flow.Flow;

/**
 * Source of translated strings, with a flow that signals when resolved values may have changed.
 */
public interface Resolver {
    /**
     * This Flow emits whenever the underlying data has been changed
     */
    Flow getDataUpdatedFlow();

    /**
     * Resolve a translation key
     *
     * @param id the translation key
     * @return the translated string
     */
    String resolve(String id);
}
