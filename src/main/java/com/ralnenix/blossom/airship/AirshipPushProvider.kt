/*
 * Publishes each new channel id as the push identifier through a state flow.
 */
package com.ralnenix.blossom.airship

import com.ralnenix.ogkit.push.PushProvider

import kotlinx.coroutines.flow.MutableStateFlow

class AirshipPushProvider: PushProvider {

    private val _pushId = MutableStateFlow("")

    override val pushId: MutableStateFlow<String>
        get() = _pushId

    fun newChannelFound(channelId: String) {
        // A repeated equal id causes no new emission, since StateFlow skips equal values.
        _pushId.value = channelId
    }
}
