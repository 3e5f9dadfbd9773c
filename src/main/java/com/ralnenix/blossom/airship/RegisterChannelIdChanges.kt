package com.ralnenix.blossom.airship

import com.ralnenix.ogkit.airship.AirshipProvider
import com.ralnenix.ogkit.airship.getAirship
import com.urbanairship.UAirship

/**
 * Implementation for registering changes for channel ids and provide them directly
 * to the app.
 */
class RegisterChannelIdChanges(
    private val airshipPushProvider: AirshipPushProvider,
    private val airshipProvider: AirshipProvider,
) : AirshipInitializerAction {
    /**
     * Sends the current id first, then follows later changes through the listener.
     */
    override suspend fun doAfterAirshipTakeOff() {
        val airship = airshipProvider.getAirship()

        // A missing channel id is passed on as an empty string, the same value sent when push is
        // disabled.
        val channelId = airship.channel.id ?: ""
        // Let's make sure we always have the correct channel id in the beginning.
        notifyChannelUpdate(channelId)

        airship.channel.addChannelListener {
            notifyChannelUpdate(it ?: "")
        }
    }

    fun notifyChannelUpdate(channelId: String) {
        // Ids are forwarded only while user notifications are enabled, so a channel change after
        // opt-out cannot overwrite the empty id.
        if (UAirship.shared().pushManager.userNotificationsEnabled) {
            airshipPushProvider.newChannelFound(channelId)
        }
    }
}
