package com.ralnenix.blossom.tracking

import androidx.datastore.core.DataStore
import com.ralnenix.blossom.web.WebBridgePropertyContributor
import com.ralnenix.ogkit.base.resilience.Either
import kotlinx.coroutines.flow.first
import java.util.UUID

/**
 * Supplies the installation id as a web bridge property, persisted through the given DataStore so
 * repeated calls return the same value.
 */
class InstallationIdWebBridgePropertyContributor(
    private val dataStore: DataStore<UUID>,
) : WebBridgePropertyContributor {
    override val propertyName: String = "installationId"

    // Reads the current id and stores it back, so the value read is the one kept.
    suspend fun getOrCreate(): UUID = dataStore.data.first().also { id ->
        dataStore.updateData { id }
    }

    override suspend fun onRetrieveWebBridgeProperty() =
        getOrCreate().let {
            // The id goes to the web side as its string form, and this path always reports
            // success.
            Either.Success(it.toString())
        }
}
