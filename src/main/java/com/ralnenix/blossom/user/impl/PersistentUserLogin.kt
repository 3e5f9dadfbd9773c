package com.ralnenix.blossom.user.impl

import androidx.datastore.core.DataStore
import io.ktor.network.tls.stateMap
import kotlinx.coroutines.CoroutineScope

internal class PersistentUserLogin(
    private val dataStore: DataStore<PersistableUserLogin>,
    scope: CoroutineScope,
) {
    /**
     * Starts from a default PersistableUserLogin until the store emits, so the state has a value
     * before the first read.
     */
    val loginState = dataStore.data.stateMap(scope, PersistableUserLogin()) { it.login }

    suspend fun saveLoginState(login: Boolean): Boolean {
        // The copy sets only the login field and keeps the rest of the stored record; the returned
        // value is the login as persisted.
        return dataStore.updateData {
            it.copy(login)
        }.login
    }

}
