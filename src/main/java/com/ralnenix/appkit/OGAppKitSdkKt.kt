/*
 * Declares the Koin definitions shared by the SDK's base layer and builds the DataStore that
 * persists the installation id. The DataStore takes its directory from AndroidFileSystem,
 * InstallationIdProviderImpl reads through that DataStore, and OGAppKitHeaders combines that
 * provider with AndroidAppInfoProvider, so resolving the headers pulls in the whole chain. The Job
 * and the CoroutineScope built on it are singletons, so every consumer shares one lifetime.
 */
package com.ralnenix.appkit

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.okio.OkioSerializer
import androidx.datastore.core.okio.OkioStorage
import com.ralnenix.appkit.base.file.AndroidFileSystem
import com.ralnenix.appkit.base.http.OGAppKitHeaders
import com.ralnenix.appkit.base.lifecycle.AndroidApplicationLifecycleContributor
import com.ralnenix.appkit.base.lifecycle.ApplicationLifecycleProvider
import com.ralnenix.appkit.base.util.InstallationIdProviderImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import okio.BufferedSink
import okio.BufferedSource
import okio.FileSystem
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier
import org.koin.dsl.module
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

/**
 * @suppress
 */
val baseModule: Module = module {
    // A SupervisorJob keeps one failing child coroutine from cancelling its siblings or the shared
    // scope.
    single<Job> { SupervisorJob() }
    single<CoroutineScope> { CoroutineScope(get<Job>()) }
    // Must stay a single: DataStore refuses more than one active instance for the same file.
    single<DataStore<String>>(qualifier = TypeQualifier(String::class)) {
        installationIdDataStore(fileSystem = get<AndroidFileSystem>())
    }

    single<InstallationIdProviderImpl> {
        InstallationIdProviderImpl(dataStore = get<DataStore<String>>(qualifier = TypeQualifier(String::class)))
    }
    // A factory, so each lookup builds new headers, while the installation id provider underneath
    // stays a single.
    factory<OGAppKitHeaders> {
        OGAppKitHeaders(
            appInfoProvider = get<AndroidAppInfoProvider>(),
            installationIdProvider = get<InstallationIdProviderImpl>(),
        )
    }
    // androidContext() throws if Koin was started without an Android context.
    factory<AndroidAppInfoProvider> { AndroidAppInfoProvider(androidContext()) }
    single<AndroidFileSystem> { AndroidFileSystem(get<Context>()) }
    // Created when the module loads (on the caller of OGAppKitSdk.init), so the process lifecycle
    // observer is registered from the main thread.
    single<ApplicationLifecycleProvider>(createdAtStart = true) { AndroidApplicationLifecycleContributor() }
}

/**
 * JSON backed store for the installation id; starts out with the nil UUID.
 */
@OptIn(ExperimentalUuidApi::class)
internal fun installationIdDataStore(fileSystem: AndroidFileSystem): DataStore<String> {
    // DataStore returns this default while the file does not exist yet, so reads before the first
    // write see it instead of failing.
    val defaultInstallationId = Uuid.NIL.toString()
    return DataStoreFactory.create(
        storage = OkioStorage(
            fileSystem = FileSystem.SYSTEM,
            serializer = object : OkioSerializer<String> {
                override val defaultValue: String = defaultInstallationId

                // Malformed file content surfaces as CorruptionException from the read helper
                // rather than as a serialization error.
                override suspend fun readFrom(source: BufferedSource): String =
                    OGAppKitSdkKtBaseModuleInlinedJsonDataStoreRead(source)

                override suspend fun writeTo(t: String, sink: BufferedSink) =
                    OGAppKitSdkKtBaseModuleInlinedJsonDataStoreWrite(t, sink)
            },
            producePath = { OGAppKitSdkKtBaseModuleInlinedJsonDataStoreDefault(fileSystem) },
        )
    )
}
