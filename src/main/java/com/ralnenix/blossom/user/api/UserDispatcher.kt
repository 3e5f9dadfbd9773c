package com.ralnenix.blossom.user.api

import kotlinx.coroutines.flow.StateFlow

/**
 * Exposes login and user info as state flows with unspecified element types.
 */
interface UserDispatcher {
    val login : StateFlow<*>
    val userInfo : StateFlow<*>
}
