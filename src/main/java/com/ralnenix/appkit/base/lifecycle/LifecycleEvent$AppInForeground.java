/*
 * Singleton event marking the app as foregrounded; equality is by type, so any instance equals
 * INSTANCE and a state flow holding it treats repeats as unchanged.
 */
package com.ralnenix.appkit.base.lifecycle;

public final class LifecycleEvent$AppInForeground extends LifecycleEvent {
    public static final LifecycleEvent$AppInForeground INSTANCE = new LifecycleEvent$AppInForeground();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof LifecycleEvent$AppInForeground;
    }

    @Override
    public final int hashCode() {
        return -655780337;
    }

    @Override
    public final String toString() {
        return "AppInForeground";
    }
}
