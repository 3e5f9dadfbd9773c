package com.ralnenix.ogkit.base;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

/**
 * Keeps track of activities; the most recently added one is the current activity.
 */
public final class ActivityListener {
    /**
     * [ArrayList] won't leak the Activity, it only holds weak references.
     */
    public final ArrayList _activities = new ArrayList();

    /**
     * Returns the last added entry's reference, or null when no activity is tracked; the reference
     * itself may already be cleared.
     */
    public final WeakReference getCurrentActivity() {
        ActivityListener$TaskActivity taskActivity = (ActivityListener$TaskActivity) CollectionsKt.lastOrNull(_activities);
        if (taskActivity != null) {
            return taskActivity.activityReference;
        }
        return null;
    }
}
