/*
 * Implements UserRepository by passing flows and save calls straight through to the two persistent
 * holders.
 */
package com.ralnenix.blossom.user.impl

import com.ralnenix.blossom.user.api.UserInfo
import kotlinx.coroutines.flow.StateFlow

internal class UserRepositoryImpl(
    private val persistentUserLogin: PersistentUserLogin,
    private val persistentUserInfo: PersistentUserInfo
) : UserRepository {

    /**
     * Read once at construction from the holders' properties and exposed without any
     * transformation.
     */
    override val login: StateFlow<Boolean> = persistentUserLogin.loginState
    override val userInfo: StateFlow<UserInfo?> = persistentUserInfo.userInfo


    override suspend fun saveLogin(loggedIn: Boolean): Any? {
        return persistentUserLogin.saveLoginState(loggedIn)
    }

    override suspend fun saveUserInfo(info: UserInfo): Any? {
        return persistentUserInfo.saveUserInfo(info)
    }

}
