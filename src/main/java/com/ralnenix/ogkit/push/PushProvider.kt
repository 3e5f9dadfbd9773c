package com.ralnenix.ogkit.push

import kotlinx.coroutines.flow.StateFlow

/**
 * A push provider: publishes the push id (channel id) it currently has, empty while none.
 */
interface PushProvider {
    val pushId: StateFlow<String>
}
