/*
 * Reports whether the app may show push notifications by combining the system notification switch,
 * the runtime notification permission on Android 13 and later, and the importance of the
 * configured default channel. The check runs on demand, or on each process resume, where only
 * changes are emitted.
 */
package com.ralnenix.ogkit.push.data

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.ralnenix.ogkit.push.PushFeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

public class PushSystemDataSource(
    private val configurationFlow: Flow<PushFeatureConfiguration>,
    private val context: Context
) {
    /**
     * The lifecycle covers the whole process, so coming back from the background triggers a fresh
     * check.
     */
    private val processLifecycleOwner = ProcessLifecycleOwner.get()

    /**
     * The system opt-in state, read again each time the app comes to the foreground, since the
     * user may have changed it in the system settings meanwhile.
     */
    public fun createSystemOptInStateFlow(): Flow<Boolean> =
        processLifecycleOwner.lifecycle.currentStateFlow
            .filter { it == Lifecycle.State.RESUMED }
            .map { getPushSystemOptInState() }
            .distinctUntilChanged()

    /**
     * Checks run cheapest first and stop at the first denial. The method suspends only to read the
     * current push configuration.
     */
    public suspend fun getPushSystemOptInState(): Boolean {
        val notificationManager = NotificationManagerCompat.from(context)

        val isOptedInToNotifications = notificationManager.areNotificationsEnabled()
        if (!isOptedInToNotifications) {
            return false
        }

        // Below Tiramisu there is no runtime notification permission, so only the switch checked
        // above decides.
        if (
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            return false
        }

        // Takes only the first emitted configuration and suspends until one is available.
        val pushFeatureConfiguration = configurationFlow.first()

        if (pushFeatureConfiguration.defaultNotificationChannel == null) {
            return true
        }

        // A missing channel counts as opted in; only a muted channel opts out.
        return notificationManager.getNotificationChannel(pushFeatureConfiguration.defaultNotificationChannel)?.let {
            return@let it.importance != NotificationManagerCompat.IMPORTANCE_NONE
        } ?: true
    }
}
