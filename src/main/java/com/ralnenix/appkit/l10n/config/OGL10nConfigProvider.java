package com.ralnenix.appkit.l10n.config;

import com.ralnenix.appkit.l10n.OGL10nConfig;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.ReadonlyStateFlow;
import kotlinx.coroutines.flow.StateFlowImpl;

/**
 * Provider for the current {@link OGL10nConfig} state
 */
public final class OGL10nConfigProvider {
    public final StateFlowImpl _configState;
    public final ReadonlyStateFlow configState;

    public OGL10nConfigProvider() {
        // Starts from a default config until configure supplies one.
        StateFlowImpl MutableStateFlow = FlowKt.MutableStateFlow(new OGL10nConfig());
        this._configState = MutableStateFlow;
        this.configState = FlowKt.asStateFlow(MutableStateFlow);
    }
}
