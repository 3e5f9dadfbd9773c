/*
 * Reports login and logout interactions to tracking from the dispatcher's login flag: true sends
 * LoggedIn and false sends LoggedOut. Nothing is tracked until onPostCreate launches the collector
 * in the injected scope.
 */
package com.ralnenix.blossom.user.impl

import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.appkit.tracking.event.Interaction
import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.blossom.user.api.UserDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TrackingLoginState(
    private val coroutineScope: CoroutineScope,
    private val userDispatcher: UserDispatcher,
    private val ogTracking: OGTracking,
) : PostCreate {

    override fun onPostCreate() {
        coroutineScope.launch {
            // Every collected value is tracked, so the first value received is reported too, not
            // only later changes.
            userDispatcher.login.collect {
                if (it) {
                    ogTracking.track(Interaction.LoggedIn)
                } else ogTracking.track(Interaction.LoggedOut)
            }
        }
    }
}
