package com.ralnenix.blossom.airship

import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.appkit.tracking.userproperty.UserProperty
import com.ralnenix.ogkit.airship.AirshipProvider
import com.ralnenix.ogkit.airship.getAirship
import com.ralnenix.ogkit.push.data.PushOptInRepository
import com.urbanairship.PrivacyManager

/**
 * Implementation to handle the change of the OGKit push opt in settings.
 */
class HandlePushOptIn(
    private val pushOptInRepository: PushOptInRepository,
    val airshipProvider: AirshipProvider,
    val pushProvider: AirshipPushProvider,
    val ogTracking: OGTracking
) : AirshipInitializerAction {

    /**
     * Suspends for as long as the opt-in flow keeps emitting; each emission re-applies the full
     * state, so repeating the same value is harmless.
     */
    override suspend fun doAfterAirshipTakeOff() {
        /**
         * Listen for any change on the push opt-in and take action if there is a change.
         */
        pushOptInRepository.pushOptInFlow.collect { pushOptInState ->
            val combinedOptInState = pushOptInState.combinedOptInState
            // The Airship instance is fetched anew for every emission rather than held once
            // outside the collector.
            val airship = airshipProvider.getAirship()

            /**
             * When the push opt-in has changed, push is enabled or disabled on airship via
             * [com.urbanairship.push.PushManager.userNotificationsEnabled].
             */
            airship.pushManager.userNotificationsEnabled = combinedOptInState

            // Push is enabled on Airship only when the combined opt-in state is true; any false
            // part of it switches push off and clears the channel.
            if (combinedOptInState) {
                /**
                 * Enable the push feature.
                 */
                airship.privacyManager.enable(PrivacyManager.Feature.PUSH)

                /**
                 * Push opt-in has been enabled. We send the channel id back into the app
                 * to be registered on the backend.
                 */
                pushProvider.newChannelFound(
                    airship.channel.id ?: "",
                )
            } else {
                /**
                 * Disable the push feature.
                 */
                airship.privacyManager.disable(PrivacyManager.Feature.PUSH)

                /**
                 * Push opt-in has been disabled. We send an empty channel id back into the app
                 * to be registered on the backend.
                 */
                pushProvider.newChannelFound(
                    "",
                )
            }

            /**
             * Set the current push opt-in state into the OGKit tracking module.
             */
            ogTracking.setUserProperty(
                UserProperty.PushNotificationOptInUserProperty(
                    combinedOptInState,
                ),
            )
        }
    }
}
