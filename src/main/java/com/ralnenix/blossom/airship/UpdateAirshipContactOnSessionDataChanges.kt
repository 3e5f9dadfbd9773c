package com.ralnenix.blossom.airship

import com.ralnenix.blossom.airship.tracking.AirshipTrackingService
import com.ralnenix.blossom.user.api.UserDispatcher
import com.ralnenix.ogkit.airship.AirshipProvider
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.supervisorScope
import com.ralnenix.ogkit.airship.getAirship

/**
 * Links the Airship Channel with the Airship Contact.
 *
 * If the user logs in or out we add or remove the "loggedIn" tag to the Airship Channel.
 */
public class UpdateAirshipContactOnSessionDataChanges(
    private val airshipProvider: AirshipProvider,
    private val airshipTrackingService: AirshipTrackingService,
    private val userDispatcher: UserDispatcher,
    private val airshipTrackingFeatureConfiguration: StateFlow<AirshipTrackingFeatureConfiguration>
) : AirshipInitializerAction {
    override suspend fun doAfterAirshipTakeOff() {
        // Both flows run side by side, and the supervisor scope keeps one failing collector from
        // cancelling the other. The call only returns once both are cancelled.
        supervisorScope {
            userDispatcher.login.onEach { loggedIn ->
                val airship = airshipProvider.getAirship()

                // edits the tags
                airship.channel.editTags {
                    // Inside this block the receiver is the tag editor, while the airship contact
                    // is reached through the outer variable.
                    val editor = this
                    if (loggedIn) {
                        editor.addTag("loggedIn")
                    } else {
                        editor.removeTag("loggedIn")

                        // when the user logged out, the contact is reset unless the association should be kept
                        if (!airshipTrackingFeatureConfiguration.value.keepContactAssociation) {
                            // The reset is only done on logout, and only when
                            // keepContactAssociation is false. The config value is read at the
                            // moment of each emission.
                            airship.contact.reset()
                        }
                    }
                }
            }.launchIn(this)

            // Works separately from the login flow, so the reset can happen twice on one logout.
            userDispatcher.userInfo.onEach { userInfo ->
                // when the tracking is disabled, we don't need to register the contact anyways.
                // with tracking enabled we will add the contact association right away
                if (airshipTrackingService.isEnabled) {
                    val airship = airshipProvider.getAirship()

                    // A null user or an empty id both count as logged out.
                    if (userInfo == null || userInfo.id.isEmpty()) {
                        // reset the contact unless the association should be kept
                        if (!airshipTrackingFeatureConfiguration.value.keepContactAssociation) {
                            airship.contact.reset()
                        }
                    } else {
                        // Identify only runs while tracking is enabled. When tracking is disabled,
                        // user changes leave the contact untouched.
                        airship.contact.identify(userInfo.id)
                    }
                }
            }.launchIn(this)
        }
    }
}
