package com.ralnenix.ogkit.push.ui

import androidx.compose.runtime.MutableLongState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState

/**
 * Class to abstract and encapsulate the request for the push notification permission.
 */
@OptIn(ExperimentalPermissionsApi::class)
class PushPermissionRequest(
    private val notificationPermission: PermissionState,
    private val requestTimestamp: MutableLongState
) {


    /**
     * Executes a request for permission.
     */
    operator fun invoke() {
        // Remember when we issued the request.
        requestTimestamp.longValue = System.currentTimeMillis()

        // Request the permission.
        notificationPermission.launchPermissionRequest()
    }

}
