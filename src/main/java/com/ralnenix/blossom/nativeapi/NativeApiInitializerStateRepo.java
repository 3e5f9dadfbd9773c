/*
 * Keeps one observable flag for whether the native API config has been handled: it starts false
 * and didHandleConfig sets it true. Readers only get the read-only StateFlow view, and nothing
 * here sets it back to false.
 */
package com.ralnenix.blossom.nativeapi;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.StateFlow;

public final class NativeApiInitializerStateRepo {
    public static final int $stable = 8;
    private final MutableStateFlow _didHandleConfig = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    private final StateFlow didHandleConfig = FlowKt.asStateFlow(_didHandleConfig);

    public final StateFlow getDidHandleConfig() {
        return this.didHandleConfig;
    }

    public final void didHandleConfig() {
        this._didHandleConfig.setValue(Boolean.TRUE);
    }
}
