/*
 * Turns each non-null user info update into a custom tracking event once Airship has taken off,
 * skipping updates while tracking is disabled.
 */
package com.ralnenix.blossom.airship.tracking

import com.ralnenix.blossom.airship.AirshipInitializerAction
import com.ralnenix.blossom.user.api.UserDispatcher
import com.ralnenix.blossom.user.api.UserInfo

class DispatchUserInfoAsCustomEvent(
    private val tracking: AirshipTrackingService,
    private val userDispatcher: UserDispatcher
) : AirshipInitializerAction {

    override suspend fun doAfterAirshipTakeOff() {
        // Collecting suspends this call for as long as the stream keeps emitting, so it returns
        // only when the stream ends or the coroutine is cancelled.
        userDispatcher.userInfo.collect {
            onUserDataChanged(it)
        }
    }

    /**
     * When user information changed
     * then we want to react - we will log custom event
     */
    private fun onUserDataChanged(userInfo: UserInfo?) {
        userInfo ?: return
        val customEvent = AirshipTrackingService.UserInfoEvent(userInfo)
        // Checked on every update, so changes to the tracking setting apply to later updates.
        if (!tracking.isEnabled) {
            return
        }
        tracking.performTrackEvent(customEvent)
    }
}
