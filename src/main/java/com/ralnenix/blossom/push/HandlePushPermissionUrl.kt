/*
 * Turns matching URLs into an action that asks for the notification permission on Android 13 and
 * later, and tracks the overlay view and the user's answer. handleUrl checks both feature configs
 * and the supported URLs, then returns an ActionNavigation whose action runs
 * requestNotificationPermission. That method registers a result launcher, and the launcher's
 * callback reaches handlePermissionResult, which tracks allow or deny and unregisters the
 * launcher. The three event maps are keyed by lowercased configured names and looked up with the
 * lowercased og_origin query parameter.
 */
package com.ralnenix.blossom.push

import android.Manifest
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.Uri
import android.os.Build

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat.checkSelfPermission

import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.appkit.tracking.event.Interaction
import com.ralnenix.appkit.tracking.event.View.Overlay
import com.ralnenix.ogkit.base.ActivityListener
import com.ralnenix.ogkit.base.configuration.anyMatch
import com.ralnenix.ogkit.base.util.getSafeQueryParameter
import com.ralnenix.ogkit.navigation.ActionNavigation
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.UrlHandler
import com.ralnenix.ogkit.push.PushFeatureConfiguration

import kotlinx.coroutines.flow.StateFlow

/**
 * Used as both the overlay label and the interaction event label.
 */
private const val NOTIFICATION_PERMISSION_TRACKING_SOURCE = "settings"

/**
 * Fixed registry key under which each request's launcher is registered.
 */
private const val PERMISSION_REQUEST_KEY = "notificationPermission"

/**
 * Query parameter whose lowercased value picks which view or decision event is tracked.
 */
private const val OG_ORIGIN = "og_origin"

// Category and action of the tracked decisions: those of the fixed push system-dialog events
// (Interaction.PushSystemConfirm*, View.Overlay.PushSystemDialog*).
private const val EVENT_CATEGORY = "PushOptIn"

private const val INTERACTION_ACTION = "SystemDialog"

/**
 * Handles URLs configured for the push permission dialog: requests the notification permission
 * if it isn't granted yet and tracks the dialog view as well as the user's decision.
 */
internal class HandlePushPermissionUrl(
    private val activityListener: ActivityListener,
    private val pushDialogConfig: StateFlow<PushPermissionDialogFeatureConfig>,
    private val pushConfigFlow: StateFlow<PushFeatureConfiguration>,
    private val tracking: OGTracking,
) : UrlHandler {
    /**
     * Set when a request launches and cleared in handlePermissionResult once the result arrives.
     */
    private var launcher: ActivityResultLauncher<String>? = null
    /**
     * Declines that return within this many milliseconds of launching are not tracked.
     */
    private val userPermissionReactionTimeMs = 500L
    /**
     * Built on first access from the dialog config's value at that moment, so later config
     * emissions don't change it; with duplicate names, associate keeps the last entry.
     */
    private val possibleViewEvents by lazy {
        pushDialogConfig.value?.overlayViewDefinitions?.associate {
            val event = Overlay(
                isModal = true,
                name = it.name!!,
                label = NOTIFICATION_PERMISSION_TRACKING_SOURCE,
            )
            it.name?.lowercase() to event
        } ?: emptyMap()
    }
    /**
     * One "allow" Interaction per configured interaction, targeting that interaction's name.
     */
    private val possibleConfirmationEvents by lazy {
        pushDialogConfig.value?.interactions?.associate {
            val event = Interaction(
                eventCategory = EVENT_CATEGORY,
                eventAction = INTERACTION_ACTION,
                eventLabel = NOTIFICATION_PERMISSION_TRACKING_SOURCE,
                eventValue = "allow",
                target = it.name,
            )
            it.name?.lowercase() to event
        } ?: emptyMap()
    }
    /**
     * Same keys as the confirmation map, but each event carries "deny".
     */
    private val possibleDeclineEvents by lazy {
        pushDialogConfig.value?.interactions?.associate {
            val event = Interaction(
                eventCategory = EVENT_CATEGORY,
                eventAction = INTERACTION_ACTION,
                eventLabel = NOTIFICATION_PERMISSION_TRACKING_SOURCE,
                eventValue = "deny",
                target = it.name,
            )
            it.name?.lowercase() to event
        } ?: emptyMap()
    }

    /**
     * Returns null when push or the dialog feature is disabled, when the URL matches none of
     * supportedUrls, or below API 33; otherwise the request is deferred to the returned
     * navigation's action.
     */
    override fun handleUrl(parameter: Map<String, String>, url: String, paginationKey: String?): Navigation? {
        if (
            !pushConfigFlow.value.isEnabled ||
            !pushDialogConfig.value.isEnabled ||
            !url.anyMatch(pushDialogConfig.value.supportedUrls)
        ) {
            return null
        }

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActionNavigation(
                url = url,
                action = {
                    requestNotificationPermission(
                        currentUrl = url,
                    )
                }
            )
        } else null
    }

    /**
     * Requests the notification permission if it isn't granted yet; the result is handled in
     * [handlePermissionResult]. The view event for [currentUrl] is tracked in any case.
     */
    private fun requestNotificationPermission(
        currentUrl: String,
    ) {
        // Only request permission if not already granted
        activityListener.currentActivity?.get()?.takeIf { activity ->
            checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) != PERMISSION_GRANTED
        }?.let { activity ->
            val fragmentActivity = activity as ComponentActivity
            // Passed through to the result so handlePermissionResult can measure how quickly the
            // answer came.
            val startTime = System.currentTimeMillis()


            // Registered without a lifecycle owner, so it must be unregistered explicitly, which
            // handlePermissionResult does.
            launcher = fragmentActivity.activityResultRegistry.register(
                PERMISSION_REQUEST_KEY,
                ActivityResultContracts.RequestPermission()
            ) { permissionGranted ->
                handlePermissionResult(currentUrl, startTime, permissionGranted)
            }
            launcher!!.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
        trackShowEvent(currentUrl)
    }

    /**
     * Also invoked from HandlePushPermissionUrlExternalSyntheticLambda4.onActivityResult, which is
     * why it is internal.
     */
    internal fun handlePermissionResult(
        currentUrl: String,
        permissionRequestStartTime: Long,
        permissionGranted: Boolean,
    ) {
        // Lowercasing lets og_origin=Home find an entry named "home"; an absent parameter falls
        // back to an empty label instead of returning early.
        val label = Uri.parse(currentUrl).getSafeQueryParameter(OG_ORIGIN)?.lowercase() ?: ""
        // A grant always tracks "allow"; a denial after 800 ms tracks "deny", while a denial after
        // 200 ms tracks nothing.
        if (permissionGranted) {
            possibleConfirmationEvents[label]?.let(tracking::track)
        } else if ((System.currentTimeMillis() - permissionRequestStartTime) > userPermissionReactionTimeMs) {
            // A decline faster than a user could react counts as no decision and isn't tracked
            possibleDeclineEvents[label]?.let(tracking::track)
        }
        // Runs after every result, whether tracked or not, so the fixed key is released before the
        // next request.
        launcher?.unregister()
        launcher = null
    }

    private fun trackShowEvent(
        currentUrl: String
    ) {
        // Unlike handlePermissionResult, a missing og_origin stops here and tracks nothing.
        val label = Uri.parse(currentUrl).getSafeQueryParameter(OG_ORIGIN)?.lowercase() ?: return
        possibleViewEvents[label]?.let(tracking::track)
    }
}
