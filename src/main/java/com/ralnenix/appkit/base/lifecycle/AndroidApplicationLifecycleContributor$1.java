/*
 * Observes a lifecycle and mirrors it into the contributor's shared _lifecycle state flow:
 * onResume publishes AppInForeground and onStop publishes AppInBackground, while the other
 * callbacks do nothing.
 */
package com.ralnenix.appkit.base.lifecycle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.flow.StateFlowImpl;

public final class AndroidApplicationLifecycleContributor$1 implements DefaultLifecycleObserver {
    /**
     * Contributor whose _lifecycle flow this observer writes; set once in the constructor.
     */
    public final AndroidApplicationLifecycleContributor this$0;

    public AndroidApplicationLifecycleContributor$1(AndroidApplicationLifecycleContributor contributor) {
        this.this$0 = contributor;
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        StateFlowImpl stateFlowImpl = this.this$0._lifecycle;
        LifecycleEvent$AppInForeground foreground = LifecycleEvent$AppInForeground.INSTANCE;
        // Throws NullPointerException here if _lifecycle is null, before any update is made.
        stateFlowImpl.getClass();
        stateFlowImpl.updateState(null, foreground);
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    /**
     * A pause alone leaves the state foreground; only onStop switches it to background.
     */
    @Override
    public final void onStop(LifecycleOwner owner) {
        StateFlowImpl stateFlowImpl = this.this$0._lifecycle;
        LifecycleEvent$AppInBackground background = LifecycleEvent$AppInBackground.INSTANCE;
        stateFlowImpl.getClass();
        stateFlowImpl.updateState(null, background);
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
    }
}
