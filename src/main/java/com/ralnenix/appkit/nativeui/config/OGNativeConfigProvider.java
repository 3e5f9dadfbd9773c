package com.ralnenix.appkit.nativeui.config;

import kotlin.collections.EmptyMap;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.ReadonlyStateFlow;
import kotlinx.coroutines.flow.StateFlowImpl;

public final class OGNativeConfigProvider {
    /**
     * Starts with a NONE tenant and empty backend, so getNativeApi returns the no-op API until a
     * real config is set.
     */
    public final StateFlowImpl _configState = FlowKt.MutableStateFlow(new OGNativeConfig(new OGNativeConfig$Backend("", EmptyMap.INSTANCE), null, OGNativeConfig$NativeApiTenant.NONE, "", null, null, false));
    /**
     * Read-only view; only _configState can change the value.
     */
    public final ReadonlyStateFlow configState = FlowKt.asStateFlow(this._configState);
}
