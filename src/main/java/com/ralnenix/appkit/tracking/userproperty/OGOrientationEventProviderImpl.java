package com.ralnenix.appkit.tracking.userproperty;

import android.content.Context;
import android.view.OrientationEventListener;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.ReadonlyStateFlow;
import kotlinx.coroutines.flow.StateFlowImpl;

public final class OGOrientationEventProviderImpl extends OrientationEventListener implements OGOrientationEventProvider {
    public final StateFlowImpl _orientation;
    public final ReadonlyStateFlow orientation;

    public OGOrientationEventProviderImpl(Context context) {
        super(context);
        // Seeds the flow with the configuration orientation constant, so collectors get a value
        // before the sensor reports anything.
        this._orientation = FlowKt.MutableStateFlow(context.getResources().getConfiguration().orientation);
        // Read-only view of the same state, so outside code cannot push values into it.
        this.orientation = FlowKt.asStateFlow(_orientation);
    }

    @Override
    public final void enable() {
        // Listening starts only when the device can detect orientation; otherwise the flow keeps
        // its initial configuration value.
        if (super.canDetectOrientation()) {
            super.enable();
        }
    }

    @Override
    public final void onOrientationChanged(int i) {
        Integer num = Integer.valueOf(i);
        StateFlowImpl stateFlowImpl = this._orientation;
        stateFlowImpl.getClass();
        stateFlowImpl.updateState(null, num);
    }
}
