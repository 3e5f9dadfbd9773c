package com.ralnenix.appkit.base.util

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.first
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

@OptIn(ExperimentalUuidApi::class)
internal class InstallationIdProviderImpl(private val dataStore: DataStore<String>) {

    suspend fun getOrCreateInstallationId(): String {
        val id = dataStore.data.first()

        // A nil UUID marks that no installation id has been stored yet
        return if (id == Uuid.NIL.toString()) {
            // Only the first read of the nil marker stores a fresh random id; later calls return
            // that stored value.
            dataStore.updateData { Uuid.random().toString() }
        } else {
            id
        }
    }
}
