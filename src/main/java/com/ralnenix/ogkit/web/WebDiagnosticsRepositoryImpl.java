package com.ralnenix.ogkit.web;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowImpl;

public final class WebDiagnosticsRepositoryImpl implements WebDiagnosticsRepository {
    /**
     * Starts as null until a URL is set, so readers must handle the empty state.
     */
    public final StateFlowImpl _currentUrl = FlowKt.MutableStateFlow(null);
    public final StateFlowImpl _currentUserAgent;

    public WebDiagnosticsRepositoryImpl() {
        // The read-only views made here are not kept; only the mutable flows stay as fields.
        FlowKt.asStateFlow(_currentUrl);
        this._currentUserAgent = FlowKt.MutableStateFlow(null);
        FlowKt.asStateFlow(_currentUserAgent);
    }
}
