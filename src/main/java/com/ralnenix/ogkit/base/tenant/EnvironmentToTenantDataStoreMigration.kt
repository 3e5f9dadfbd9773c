/*
 * Turns a stored environment string into a tenant identifier. When the environment store holds a
 * value, migrate picks the first tenant whose baseUrl "custom" "web" value, with slashes, dots and
 * colons changed to underscores, equals that value, or returns null if none does; cleanUp then
 * clears the environment store.
 */
package com.ralnenix.ogkit.base.tenant

import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import com.ralnenix.ogkit.base.util.lenientJson
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal class EnvironmentToTenantDataStoreMigration(
    private val environmentDataStore: DataStore<String?>,
    private val tenantsProvider: AssetsFilesTenantsProvider
) : DataMigration<String?> {
    override suspend fun shouldMigrate(currentData: String?): Boolean {
        return environmentDataStore.data.first() != null
    }

    override suspend fun migrate(currentData: String?): String? {
        val env = environmentDataStore.data.first() ?: return null

        return tenantsProvider.tenants.firstOrNull {
            // Throws when a tenant checked before a match has no custom web baseUrl, which makes
            // the migration fail.
            val baseUrl =
                it.config.firstOrNull { configuration -> configuration.identifier == "baseUrl" }?.value
                    ?.let { lenientJson.parseToJsonElement(it) }?.jsonObject?.get("custom")
                    ?.let { custom -> custom as? JsonObject }?.get("web")?.jsonPrimitive?.content
                    ?: throw IllegalStateException("Tenant ${it.identifier} has no baseUrl.")

            val endpoints = baseUrl.replace("/", "_")
                .replace(".", "_")
                .replace(":", "_")

            endpoints == env
        }?.identifier
    }

    override suspend fun cleanUp() {
        environmentDataStore.updateData { null }
    }

}
