package com.ralnenix.ogkit.base

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Supplies the base module's Koin bindings; repositories, data sources and analytics are
 * singletons.
 */
class BaseKoinModuleContributor : KoinModuleContributor {

    override fun module(): Module {
        return module {
            // UrlRepository
            single<UrlRepository> { UrlRepositoryImpl(get()) }
            // LocalizerRepository
            single<LocalizerRepository> {
                LocalizerRepositoryImpl(
                    context = get(),
                    remoteLocaleDataSource = get()
                )
            }
            // Remote Locale Data Source
            single<LocaleRemoteDataSource> {
                LocaleRemoteDataSourceImpl()
            }
            // DataStore<Preferences>
            single { get<Context>().dataStore() }
            // Remote Config
            factory<FirebaseRemoteConfig> {
                // A factory, so every lookup re-applies settings and defaults to the same shared
                // Remote Config instance; both calls are async and not awaited, so the first fetch
                // may run before they land.
                val instance = Firebase.remoteConfig
                val configSettings = remoteConfigSettings {
                    // Remote fetches are throttled to at most one per hour (3600 s).
                    minimumFetchIntervalInSeconds = 3600
                }
                instance.setConfigSettingsAsync(configSettings)
                instance.setDefaultsAsync(get<RemoteConfigDefaults>())
                instance
            }
            // Crashlytics
            factory<FirebaseCrashlytics> {
                val instance = Firebase.crashlytics
                // Crash collection is off in debug builds and on in release builds.
                instance.setCrashlyticsCollectionEnabled(!BuildConfig.DEBUG)
                instance
            }
            // RemoteConfig Defaults
            factory { RemoteConfigDefaults(androidContext()) }

            // FirebaseAnalytics
            single { FirebaseAnalytics.getInstance(androidContext()) }

            // The implementation is also exposed under its interface so other components can ask
            // for either type.
            single { CrashReportOptInLocalDataSourceImpl(get()) } bind CrashReportOptInLocalDataSource::class
            single { CrashReportOptInRepository(get()) }

            // LocationHelper
            single<LocationHelper> {
                LocationHelperImpl(
                    context = get()
                )
            }
        }
    }

    companion object
}
