/*
 * Requests the Firebase installation ID each time the configuration flow emits with uninstall
 * tracking on, but only after onPostCreate has subscribed in coroutineScope. Every matching
 * emission starts a new request. All requests share the same two listeners, which run on the main
 * thread: the success listener discards the ID and the failure listener logs the exception.
 */
package com.ralnenix.blossom.adjust

import android.content.Context
import android.util.Log

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.installations.FirebaseInstallations
import com.ralnenix.blossom.base.PostCreate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Requests the Firebase installation ID for Adjust uninstall tracking whenever
 * [configFlow] has uninstall tracking enabled.
 */
internal class AdjustUninstallTracking(
        context: Context,
        private val configFlow: Flow<AdjustTrackingFeatureConfiguration>,
        private val coroutineScope: CoroutineScope
) : PostCreate {

    private val successListener = OnSuccessListener<String> {}
    private val onFailureListener = OnFailureListener { it ->
        Log.e("AdjustUninstallTracking", "Failed to activate push token for Adjust uninstalls tracking", it)
    }

    /**
     * The collection is tied to coroutineScope, so requests stop once that scope is cancelled, and
     * each call adds another collector.
     */
    override fun onPostCreate() {
        configFlow.onEach {
            if (!it.uninstall) return@onEach
            val firebaseInstance = FirebaseInstallations.getInstance()
            val task = firebaseInstance.id
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener)
            task.addOnFailureListener(TaskExecutors.MAIN_THREAD, onFailureListener)
        }.launchIn(coroutineScope)
    }
}
