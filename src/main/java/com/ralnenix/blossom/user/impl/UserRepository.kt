/*
 * Defines the contract for saving, and observing as StateFlows, the login flag and the current
 * user info.
 */
package com.ralnenix.blossom.user.impl

import com.ralnenix.blossom.user.api.UserInfo
import kotlinx.coroutines.flow.StateFlow

interface UserRepository {
    suspend fun saveLogin(loggedIn: Boolean): Any?
    suspend fun saveUserInfo(info: UserInfo): Any?
    val login: StateFlow<Boolean>
    val userInfo: StateFlow<UserInfo?>

}
