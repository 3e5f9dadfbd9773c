/*
 * Exposes a persisted login flag from a DataStore as a StateFlow and writes updates back through
 * the same store.
 */
package com.ralnenix.blossom.user.impl

import androidx.datastore.core.DataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

internal class PersistentUserLogin(
    private val dataStore: DataStore<PersistableUserLogin>,
    scope: CoroutineScope,
) {
    /**
     * Until the store's first read arrives, collectors see the flag of a default
     * PersistableUserLogin; upstream collection runs only while subscribed.
     */
    val loginState: StateFlow<Boolean> = dataStore.data
        .map { it.login }
        .stateIn(scope, SharingStarted.WhileSubscribed(), PersistableUserLogin().login)

    suspend fun saveLoginState(login: Boolean): Boolean {
        // Returns the flag as read back from the stored data after the update, not the argument.
        return dataStore.updateData {
            it.copy(login)
        }.login
    }

}
