package com.ralnenix.appkit.base.lifecycle;

import androidx.lifecycle.ProcessLifecycleOwner;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.ReadonlyStateFlow;
import kotlinx.coroutines.flow.StateFlowImpl;

/**
 * Publishes foreground/background state for the whole process, starting as AppInBackground until
 * the first resume.
 */
public final class AndroidApplicationLifecycleContributor implements ApplicationLifecycleProvider {
    public final StateFlowImpl _lifecycle;
    public final ReadonlyStateFlow lifecycle;

    public AndroidApplicationLifecycleContributor() {
        StateFlowImpl MutableStateFlow = FlowKt.MutableStateFlow(LifecycleEvent$AppInBackground.INSTANCE);
        this._lifecycle = MutableStateFlow;
        // Exposes a read-only view so only this class and its observer can change the state.
        this.lifecycle = FlowKt.asStateFlow(MutableStateFlow);
        ProcessLifecycleOwner.Companion.getClass();
        ProcessLifecycleOwner processLifecycleOwner = ProcessLifecycleOwner.newInstance;
        // Observes the process lifecycle, not a single activity, so activity switches inside the
        // app do not flip the state.
        processLifecycleOwner.registry.addObserver(new AndroidApplicationLifecycleContributor$1(this));
    }
}
