/*
 * Wraps the Play Core update manager for immediate in-app updates. initialize reads the first
 * configuration value and fetches update info only when in-app updates are enabled. fetchAppUpdate
 * stores that info in a state flow, which canPerformImmediateInAppUpdate maps to a boolean and
 * startImmediateUpdate reads to launch the flow. startImmediateUpdate therefore returns false
 * until a fetch has found an available update.
 */
package com.ralnenix.ogkit.update.inapp

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.common.IntentSenderForResultStarter
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.ralnenix.ogkit.base.resilience.OGKitError
import com.ralnenix.ogkit.update.AppUpdateFeatureConfiguration
import com.google.android.play.core.ktx.requestAppUpdateInfo
import com.ralnenix.ogkit.base.resilience.log
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal class InAppUpdateRepository(
    private val appUpdateManager: AppUpdateManager,
    private val config: Flow<AppUpdateFeatureConfiguration>
) {
    // Holds the latest update info, but only while an update is actually available
    private val appUpdateInfo = MutableStateFlow<AppUpdateInfo?>(null)

    val canPerformImmediateInAppUpdate =
        appUpdateInfo.map { appUpdateInfo ->
            appUpdateInfo != null && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
        }

    suspend fun fetchAppUpdate() {
        // Any exception from the request is logged and turned into null rather than thrown, so a
        // failed fetch also clears an update fetched earlier.
        appUpdateInfo.value = runCatching { appUpdateManager.requestAppUpdateInfo() }.getOrElse {
            log(OGKitError.UnexpectedException(it), "Failed to request app update info")
            null
        }?.takeIf { it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE }
    }

    /**
     * Starts the immediate update flow for the fetched update through [starter] (which hands the
     * flow's IntentSender to an activity); false when no update that allows it was fetched.
     */
    fun startImmediateUpdate(starter: IntentSenderForResultStarter, requestCode: Int): Boolean {
        // Reads the state flow's current value synchronously, so a null or non-immediate update
        // returns false without calling the manager.
        val info = appUpdateInfo.value?.takeIf { it.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) } ?: return false
        return appUpdateManager.startUpdateFlowForResult(
            info,
            starter,
            AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE),
            requestCode,
        )
    }

    suspend fun initialize() {
        val appUpdateFeatureConfiguration = config.first()

        if (appUpdateFeatureConfiguration.isInAppUpdateEnabled)
            fetchAppUpdate()
    }
}
