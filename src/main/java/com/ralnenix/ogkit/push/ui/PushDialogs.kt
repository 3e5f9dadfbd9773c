package com.ralnenix.ogkit.push.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.NotificationManagerCompat
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.ralnenix.ogkit.ui.theme.OGTheme
import com.ralnenix.ogkit.ui.util.keyboardFocusBorder
import java.util.Locale

/**
 * Asks for the system notification permission while composed. [onFinished] gets whether the
 * system prompt was shown, whether the user was sent to the system settings and whether the
 * permission is granted now (null when it is unknown because the settings were opened). When the
 * system no longer shows its prompt, the user is offered the system settings instead, if
 * [showGoToSettingsDialog]; otherwise the refusal is reported right away.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun AskForPushSystemPermission(
    showGoToSettingsDialog: Boolean,
    onFinished: (didShowSystemPermission: Boolean, didOpenSystemSettings: Boolean, didGrantPermission: Boolean?) -> Unit,
) {
    val context = LocalContext.current
    val requestTimestamp = remember { mutableLongStateOf(0L) }
    val didShowSystemPermission = remember { mutableStateOf(false) }
    val openSystemSettings = remember { mutableStateOf(false) }
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        // Before Android 13 there is no runtime permission to ask for; only the settings can turn
        // notifications on.
        LaunchedEffect(Unit) {
            if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                onFinished(false, false, true)
            } else {
                openSystemSettings.value = true
            }
        }
    } else {
        val notificationPermission = rememberPermissionState(Manifest.permission.POST_NOTIFICATIONS) { granted ->
            // An answer within 200 ms of the request counts as given without the prompt being
            // shown (the system no longer asks).
            didShowSystemPermission.value = System.currentTimeMillis() - requestTimestamp.longValue > 200L
            if (granted) {
                onFinished(didShowSystemPermission.value, openSystemSettings.value, true)
            } else if (didShowSystemPermission.value) {
                onFinished(true, openSystemSettings.value, false)
            } else {
                openSystemSettings.value = true
            }
        }
        val request = remember(notificationPermission) { PushPermissionRequest(notificationPermission, requestTimestamp) }
        LaunchedEffect(Unit) {
            if (notificationPermission.status.isGranted) {
                onFinished(false, false, true)
            } else {
                request()
            }
        }
    }
    if (openSystemSettings.value) {
        if (showGoToSettingsDialog) {
            LinkToSystemSettingsDialog(
                onDismiss = { onFinished(didShowSystemPermission.value, false, false) },
                onOpenSettings = {
                    // Settings open only after onFinished, so the callback sees the flags from
                    // before the app is left; the grant result is unknown until the user is back.
                    onFinished(didShowSystemPermission.value, true, null)
                    openSystemSettings(context)
                },
            )
        } else {
            LaunchedEffect(Unit) { onFinished(didShowSystemPermission.value, false, false) }
        }
    }
}

/**
 * Tells the user that notifications are off in the system and offers to open the system settings.
 */
@Composable
fun LinkToSystemSettingsDialog(onDismiss: () -> Unit, onOpenSettings: () -> Unit) {
    val l10n = OGTheme.l10n
    AlertDialog(
        onDismissRequest = onDismiss,
        title = {
            Text(
                text = l10n.resolve("pushNotifications.settings.dialogMissingSystemPermission.title"),
                style = OGTheme.typography.headline.L,
            )
        },
        text = {
            Text(
                text = l10n.resolve("pushNotifications.settings.dialogMissingSystemPermission.title"),
                style = OGTheme.typography.copy.M,
            )
        },
        confirmButton = {
            TextButton(onClick = onOpenSettings) {
                // Locale.ROOT makes the upper-casing independent of the device language.
                Text(
                    text = l10n.resolve("pushNotifications.settings.dialogMissingSystemPermission.settings.button")
                        .uppercase(Locale.ROOT),
                    modifier = Modifier.keyboardFocusBorder(),
                    style = OGTheme.typography.button.label.M,
                )
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(
                    text = l10n.resolve("general.cancel").uppercase(Locale.ROOT),
                    modifier = Modifier.keyboardFocusBorder(),
                    style = OGTheme.typography.button.label.M,
                )
            }
        },
    )
}

/** Opens the app's notification settings of the system. */
internal fun openSystemSettings(context: Context) {
    val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}
