/*
 * Registers the Adjust tracking definitions in a Koin module as singletons, which Koin creates
 * lazily on first lookup unless told otherwise. The tracking-ids DataStore feeds the repository.
 * The AdjustConfig instance comes from the factory definition. Several definitions are also bound
 * to shared interfaces (PostCreate, DeeplinkListener, TrackingService, the user-agent
 * contributor), so they can be found through those types as well as their own.
 */
package com.ralnenix.blossom.adjust

import androidx.datastore.core.DataStore
import com.adjust.sdk.AdjustConfig
import com.ralnenix.blossom.base.OptCookieManager
import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.blossom.base.UserAgentFeatureConfiguration
import com.ralnenix.blossom.base.network.BlossomUserAgentProvider
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.getConfigFlow
import com.ralnenix.ogkit.base.configuration.getConfigStateFlow
import com.ralnenix.ogkit.base.coroutines.getCoroutineScope
import com.ralnenix.ogkit.base.datastore.jsonDataStore
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.navigation.DeeplinkListener
import com.ralnenix.ogkit.tracking.api.TrackingService
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The Adjust tracking module: the tracking service, the stored tracking ids (cookies, user agent),
 * uninstall tracking and the Adjust configuration. The definitions are the Adjust ones of the merged
 * definition lambda (TenantSelectionScreenLambda0, ids 1 to 11), each with its constructor arguments.
 */
class AdjustKoinModuleContributor : KoinModuleContributor {

    override fun module(): Module = module {
        // The TrackingIds type qualifier keeps this DataStore apart from other DataStore
        // definitions; the repository below must ask for it with the same qualifier. TrackingIds()
        // is the initial value when nothing is stored.
        single(TypeQualifier(TrackingIds::class)) { jsonDataStore(androidContext(), "adjust_trackingIds", TrackingIds()) }
        single { AdjustTrackingIdsRepository(get<DataStore<TrackingIds>>(TypeQualifier(TrackingIds::class))) }
        single {
            TrackingIdsUserAgentContributor(getCoroutineScope(), get(), getConfigStateFlow<UserAgentFeatureConfiguration>())
        } bind BlossomUserAgentProvider.Contributor::class
        single {
            AdjustUninstallTracking(androidContext(), getConfigFlow<AdjustTrackingFeatureConfiguration>(), getCoroutineScope())
        } bind PostCreate::class
        single { AdjustConfigFactory(androidContext(), get(), get(), getCoroutineScope(), get()) }
        single { OptCookieManager() }
        // The factory's create() runs once, on first request, and every consumer of AdjustConfig
        // shares that single result.
        single<AdjustConfig> { get<AdjustConfigFactory>().create() }
        single { AdjustDeeplinkListener(get()) } bind DeeplinkListener::class
        // distinctBy on the runtime class keeps one contributor per concrete type, the first
        // occurrence in getAll's order, so duplicate registrations are injected only once.
        single { AdjustEventInjection(getAll<ParameterContributor>().distinctBy { it::class }) }
        single {
            AdjustTrackingService(
                get(), getCoroutineScope(), get(),
                getConfigStateFlow<AdjustTrackingFeatureConfiguration>(),
                context = androidContext(),
            )
        } bind TrackingService::class
        // Like uninstall tracking, this is retrievable as PostCreate. It reads both the base URL
        // and the Adjust configuration as state flows.
        single {
            SetTrackingCookies(
                get(),
                getConfigStateFlow<BaseUrlFeatureConfiguration>(),
                getConfigStateFlow<AdjustTrackingFeatureConfiguration>(),
                get(),
                getCoroutineScope(),
            )
        } bind PostCreate::class
    }
}
