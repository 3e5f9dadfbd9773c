package com.ralnenix.blossom.firebaseconfig

import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier
import org.koin.dsl.bind
import org.koin.dsl.module
import com.ralnenix.ogkit.base.configuration.ConfigurationContributor

/**
 * Provider for the firebase config koin module.
 */
class FirebaseConfigKoinModuleContributor : KoinModuleContributor {
    override fun module(): Module = module {
        // Single instance is required because DataStore allows only one active instance per file.
        // Qualified by its content type, as the app's other JSON stores are: Koin keys a definition by
        // its erased class, so an unqualified DataStore would replace (or be replaced by) another.
        single<DataStore<BuildInfo>>(TypeQualifier(BuildInfo::class)) {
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
        single { FirebaseRemoteConfigSettings(get(), get(TypeQualifier(BuildInfo::class))) }
        single { FirebaseRemoteConfigRepository(performance = get(), firebaseRemoteConfigSettings = get()) }
        // Remote config overrides join the configuration the repository merges.
        single { FirebaseConfigurationContributor(get(), get()) } bind ConfigurationContributor::class
    }
}
