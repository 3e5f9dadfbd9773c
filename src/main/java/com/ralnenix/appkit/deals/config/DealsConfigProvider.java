package com.ralnenix.appkit.deals.config;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.ReadonlyStateFlow;
import kotlinx.coroutines.flow.StateFlowImpl;

/**
 * Provider for the current {@link DealsConfig} state
 */
public final class DealsConfigProvider {
    public final StateFlowImpl _configState;
    public final ReadonlyStateFlow configState;

    public DealsConfigProvider() {
        // Starts with an all-empty config until configure supplies real values; collectors see
        // this initial value first.
        StateFlowImpl MutableStateFlow = FlowKt.MutableStateFlow(new DealsConfig("", "", ""));
        this._configState = MutableStateFlow;
        // Read-only view for consumers; updates go only through _configState.
        this.configState = FlowKt.asStateFlow(MutableStateFlow);
    }
}
