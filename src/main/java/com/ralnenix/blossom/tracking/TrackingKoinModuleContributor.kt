package com.ralnenix.blossom.tracking

import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import com.ralnenix.blossom.web.WebBridgePropertyContributor
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import java.util.UUID
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier
import org.koin.dsl.bind
import org.koin.dsl.module

class TrackingKoinModuleContributor : KoinModuleContributor {
    override fun dependencies(): List<Class<*>> {
        return emptyList()
    }

    /**
     * The installation id store and its web bridge property (the merged SearchScreenDefinitionLambda's
     * ids 19 and 20); the Adjust, Firebase and Snowplow definitions stand in their own contributors.
     */
    override fun module(): Module {
        return module {
            // The random UUID is only the value read until one is stored under "installationId".
            single(TypeQualifier(UUID::class)) {
                val defaultValue = UUID.randomUUID()
                DataStoreFactory.create(
                    serializer = JsonDataStoreSerializer(defaultValue),
                    corruptionHandler = ReplaceFileCorruptionHandler { defaultValue },
                    produceFile = JsonDataStoreFile(androidContext(), "installationId.json"),
                )
            }
            single { InstallationIdWebBridgePropertyContributor(get(TypeQualifier(UUID::class))) } bind WebBridgePropertyContributor::class
        }
    }
}
