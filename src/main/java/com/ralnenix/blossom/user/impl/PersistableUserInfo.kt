/*
 * Serializable record holding an optional user info, which is null when none is stored.
 */
package com.ralnenix.blossom.user.impl

import com.ralnenix.blossom.user.api.UserInfo
import kotlinx.serialization.Serializable

@Serializable
data class PersistableUserInfo(
	val userInfo: UserInfo? = null
)
