/*
 * Singleton event marking the app as backgrounded; equality is by type, so any instance equals
 * INSTANCE and a state flow holding it treats repeats as unchanged.
 */
package com.ralnenix.appkit.base.lifecycle;

public final class LifecycleEvent$AppInBackground extends LifecycleEvent {
    public static final LifecycleEvent$AppInBackground INSTANCE = new LifecycleEvent$AppInBackground();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof LifecycleEvent$AppInBackground;
    }

    @Override
    public final int hashCode() {
        return 322535930;
    }

    @Override
    public final String toString() {
        return "AppInBackground";
    }
}
