/*
 * Persists user info in one DataStore, exposing it as a StateFlow and replacing it on save.
 */
package com.ralnenix.blossom.user.impl

import androidx.datastore.core.DataStore
import com.ralnenix.blossom.user.api.UserInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class PersistentUserInfo(
	private val dataStore: DataStore<PersistableUserInfo>,
	coroutineScope: CoroutineScope
) {
	/**
	 * Shares the mapped store data while there are subscribers. It starts from the record's
	 * default null until the first read arrives.
	 */
	val userInfo: StateFlow<UserInfo?> = dataStore.data
		.map { it.userInfo }
		.stateIn(coroutineScope, SharingStarted.WhileSubscribed(), PersistableUserInfo().userInfo)

	/**
	 * Replaces the whole stored record, then returns the user info that was just written.
	 */
	suspend fun saveUserInfo(userInfo: UserInfo?) = dataStore.updateData {
		PersistableUserInfo(userInfo = userInfo)
	}.userInfo
}
