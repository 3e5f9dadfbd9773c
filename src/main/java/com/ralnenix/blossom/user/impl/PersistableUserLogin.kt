/*
 * Serializable login flag that defaults to false, meaning logged out.
 */
package com.ralnenix.blossom.user.impl

import kotlinx.serialization.Serializable

@Serializable
data class PersistableUserLogin(
	val login: Boolean = false
)
