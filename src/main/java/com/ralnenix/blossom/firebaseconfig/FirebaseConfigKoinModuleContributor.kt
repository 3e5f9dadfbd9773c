package com.ralnenix.blossom.firebaseconfig

import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Provider for the firebase config koin module.
 */
class FirebaseConfigKoinModuleContributor : KoinModuleContributor {
    override fun module(): Module = module {
        // Single instance is required because DataStore allows only one active instance per file.
        single<DataStore<BuildInfo>> {
            val context = androidContext()
            // Empty name and code zero serve both as the initial value and as the fallback after
            // corruption.
            val defaultValue = BuildInfo(versionName = "", versionCode = 0)
            DataStoreFactory.create(
                serializer = BuildInfoSerializer(defaultValue),
                corruptionHandler = ReplaceFileCorruptionHandler(CorruptionHandler(defaultValue)),
                migrations = EmptyListProvider(context),
                produceFile = DataStoreFileProvider(context, "build_info.json")
            )
        }
    }
}
