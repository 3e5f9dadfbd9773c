package com.ralnenix.ogkit.base

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Keeps track of activities; the most recently added one is the current activity.
 */
class ActivityListener {
    /**
     * [ArrayList] won't leak the Activity, it only holds weak references.
     */
    val _activities = ArrayList<TaskActivity>()

    /**
     * Returns the last added entry's reference, or null when no activity is tracked; the reference
     * itself may already be cleared.
     */
    val currentActivity: WeakReference<Activity>?
        get() = _activities.lastOrNull()?.activityReference

    /**
     * An activity together with its task id, referenced weakly.
     */
    class TaskActivity(activity: Activity) {
        /**
         * The task id is read once here, so it stays available after the activity is collected.
         */
        val taskId: Int = activity.taskId
        val activityReference: WeakReference<Activity> = WeakReference(activity)

        fun isOwner(activity: Activity): Boolean = activityReference.get() === activity
    }
}
