package com.ralnenix.ogkit.navigation;

import kotlinx.coroutines.flow.SharedFlowImpl;

/**
 * Callers emit tab identifiers through invalidateTab; observers collect them from the shared flow.
 */
public interface TabInvalidator {
    SharedFlowImpl getInvalidateTabEvents();

    void invalidateTab(String str);
}
