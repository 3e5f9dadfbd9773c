package com.ralnenix.blossom.user.api

import kotlinx.coroutines.flow.StateFlow

/**
 * Exposes the login flag and the user info (null while none is stored) as state flows.
 */
interface UserDispatcher {
    val login : StateFlow<Boolean>
    val userInfo : StateFlow<UserInfo?>
}
