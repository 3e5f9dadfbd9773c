/*
 * Registers the user feature's Koin definitions: two file-backed DataStores, the persistent
 * holders built on them, a repository combining both holders, and two login-state components that
 * are also bound as PostCreate. Every definition is a single, which matters for the stores because
 * DataStore allows only one active instance per file in a process. The dependencies chain from the
 * qualified stores to the persistent holders and then to UserRepositoryImpl.
 */
package com.ralnenix.blossom.user.impl

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.blossom.user.api.UserDispatcher
import com.ralnenix.ogkit.base.coroutines.getCoroutineScope
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.bind
import org.koin.dsl.module

class UserKoinModuleContributor : KoinModuleContributor {
    override fun module(): Module {
        return userModule()
    }

    /**
     * Login flag and user info each live in their own DataStore (qualified by LOGIN_INFO and
     * USER_INFO); the login state trackers are bound to PostCreate.
     */
    @Suppress("DEPRECATION")
    private fun userModule(): Module = module {
        single { UserDispatcherImpl(get()) } bind UserDispatcher::class
        // The qualifier is needed because Koin keys definitions by erased class, so the two
        // DataStore definitions would otherwise collide; the same string also names the backing
        // file.
        single(StringQualifier(LOGIN_INFO)) { provideLoginInfoStore(androidContext()) }
        single { PersistentUserLogin(get<DataStore<PersistableUserLogin>>(StringQualifier(LOGIN_INFO)), getCoroutineScope()) }
        single(StringQualifier(USER_INFO)) { provideUserInfoStore(androidContext()) }
        single { PersistentUserInfo(get<DataStore<PersistableUserInfo>>(StringQualifier(USER_INFO)), getCoroutineScope()) }
        // Both arguments resolve by type to the PersistentUserLogin and PersistentUserInfo
        // singletons defined above.
        single<UserRepository> { UserRepositoryImpl(get(), get()) }
        single { TrackingLoginState(getCoroutineScope(), get(), get()) } bind PostCreate::class
        single { AnnounceLoginState(getCoroutineScope(), get(), get(), get()) } bind PostCreate::class
    }

    /**
     * Corrupt content is replaced by a fresh PersistableUserLogin(), the serializer uses another
     * fresh one as its default, and no migrations run before the first read.
     */
    private fun provideLoginInfoStore(context: Context): DataStore<PersistableUserLogin> =
        DataStoreFactory.create(
            serializer = LoginSerializer(PersistableUserLogin()),
            corruptionHandler = ReplaceFileCorruptionHandler(LoginCorruptionHandler(PersistableUserLogin())),
            migrations = NoLoginMigrations(context),
            produceFile = LoginDataStoreFile(context, LOGIN_INFO),
        )

    private fun provideUserInfoStore(context: Context): DataStore<PersistableUserInfo> =
        DataStoreFactory.create(
            serializer = UserInfoSerializer(PersistableUserInfo()),
            corruptionHandler = ReplaceFileCorruptionHandler(UserInfoCorruptionHandler(PersistableUserInfo())),
            migrations = NoUserInfoMigrations(context),
            produceFile = UserInfoDataStoreFile(context, USER_INFO),
        )

    private companion object {
        @Deprecated("Deprecated")
        const val LOGIN_INFO = "extension.user.LOGIN_INFO"

        @Deprecated("Deprecated")
        const val USER_INFO = "extension.user.USER_INFO"
    }
}
