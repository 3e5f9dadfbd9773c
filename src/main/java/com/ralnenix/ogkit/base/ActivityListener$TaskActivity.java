package com.ralnenix.ogkit.base;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * An activity together with its task id, referenced weakly.
 */
public final class ActivityListener$TaskActivity {
    public final WeakReference activityReference;
    public final int taskId;

    /**
     * The task id is read once here, so it stays available after the activity is collected.
     */
    public ActivityListener$TaskActivity(Activity activity) {
        this.taskId = activity.getTaskId();
        this.activityReference = new WeakReference(activity);
    }
}
