/*
 * Keeps the ActivityListener's _activities list ordered by resume time, so its last entry is the
 * most recently resumed Activity still alive. It registers app-wide lifecycle callbacks once at
 * startup. It must run after KoinInitializer so get<ActivityListener>() can resolve.
 */
package com.ralnenix.ogkit.base

import android.app.Activity
import android.app.Application
import android.content.Context

import androidx.startup.Initializer

import com.ralnenix.ogkit.base.koin.KoinInitializer
import com.ralnenix.ogkit.base.util.SimpleActivityLifecycleCallbacks

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class ActivityListenerInitializer: Initializer<Unit>, KoinComponent {

    override fun create(context: Context) {
        val activityListener = get<ActivityListener>()
        val application = context.applicationContext as Application
        application.registerActivityLifecycleCallbacks(object: SimpleActivityLifecycleCallbacks {

            override fun onActivityResumed(activity: Activity) {
                activityListener._activities.run {
                    // Dropping any older entry first keeps each Activity in the list at most once.
                    removeAll { it.isOwner(activity) }
                    // 将恢复的 Activity 追加到列表末尾
                    add(ActivityListener.TaskActivity(activity))
                }
            }

            override fun onActivityPaused(activity: Activity) {
                // A finishing Activity leaves the list at pause instead of waiting for onDestroy.
                if (activity.isFinishing) {
                    activityListener._activities.removeAll { it.isOwner(activity) }
                }
            }

            override fun onActivityDestroyed(activity: Activity) {
                // Covers destroys that had no finishing pause, such as recreation after a
                // configuration change.
                activityListener._activities.removeAll { it.isOwner(activity) }
            }
        })
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf(KoinInitializer::class.java)
    }
}
