/*
 * Forwards login and user-info events from the web bridge into the repository, and exposes the
 * repository's login and user-info flows as the dispatcher's state.
 */
package com.ralnenix.blossom.user.impl

import com.ralnenix.blossom.user.api.UserDispatcher
import com.ralnenix.blossom.user.api.UserInfo
import com.ralnenix.blossom.web.WebBridgeEvent
import kotlinx.coroutines.flow.StateFlow

class UserDispatcherImpl(private val repository: UserRepository) : UserDispatcher {
    override val login: StateFlow<Boolean> = repository.login

    override val userInfo: StateFlow<UserInfo?> = repository.userInfo

    suspend fun onWebBridgeCall(event: WebBridgeEvent) {
        // Any other web bridge event is ignored here.
        when (event) {
            is WebBridgeEvent.Login -> repository.saveLogin(event.login)

            is WebBridgeEvent.User -> repository.saveUserInfo(event.userInfo)

            else -> Unit
        }
    }

}
