/*
 * Builds dependency objects for a Koin scope and picks what to construct by the integer id given
 * at creation. Each invoke switches on that id, resolves the constructor arguments from the scope
 * and returns a new instance. Several branches consume types that other branches produce. The
 * ClipboardManager from id 2 feeds id 5, and the Geocoder from id 8 feeds id 12. The types built
 * by ids 9, 12, 13 and 14 feed the store finder view model, and ids 27, 28 and the fallback build
 * the three contexts the Snowplow initializer needs.
 */
package com.ralnenix.blossom.search.ui

import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.location.Geocoder

import androidx.datastore.core.DataStore

import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.appkit.tracking.services.adjust.AdjustAnalytics
import com.ralnenix.appkit.tracking.services.firebase.FirebaseAnalytics
import com.ralnenix.blossom.base.BuildConfiguration
import com.ralnenix.blossom.base.accessibility.MotionOptionsLocalDataSource
import com.ralnenix.blossom.base.tokensafe.TokenSafe
import com.ralnenix.blossom.search.api.ClearSearchHistoryOnCountryChange
import com.ralnenix.blossom.search.api.SearchHistoryClear
import com.ralnenix.blossom.search.repository.SearchRepository
import com.ralnenix.blossom.settings.SettingsFeatureConfiguration
import com.ralnenix.blossom.settings.navigation.SettingsNavGraphContributor
import com.ralnenix.blossom.settings.navigation.SettingsUrlHandler
import com.ralnenix.blossom.settings.ui.SettingsViewModel
import com.ralnenix.blossom.storefinder.StoreFinderFeatureConfiguration
import com.ralnenix.blossom.storefinder.data.AddressRepository
import com.ralnenix.blossom.storefinder.data.LocationRepository
import com.ralnenix.blossom.storefinder.data.StoreApiInterceptor
import com.ralnenix.blossom.storefinder.data.StoreFinderBounds
import com.ralnenix.blossom.storefinder.data.StoreFinderRepository
import com.ralnenix.blossom.storefinder.data.StoresModel
import com.ralnenix.blossom.storefinder.navigation.HandleAppOpenShopFinderLink
import com.ralnenix.blossom.storefinder.navigation.StoreFinderNavGraphContributor
import com.ralnenix.blossom.storefinder.ui.detail.StoreDetailViewModel
import com.ralnenix.blossom.storefinder.ui.overview.StoreFinderViewModel
import com.ralnenix.blossom.tracking.InstallationIdWebBridgePropertyContributor
import com.ralnenix.blossom.tracking.adjust.AdjustOGAppKitSdkInitializer
import com.ralnenix.blossom.tracking.adjust.AdjustTracking
import com.ralnenix.blossom.tracking.adjust.OGAdjustTrackingFeatureConfiguration
import com.ralnenix.blossom.tracking.firebase.FirebaseOGAppKitSdkInitializer
import com.ralnenix.blossom.tracking.firebase.FirebaseTracking
import com.ralnenix.blossom.tracking.firebase.OGFirebaseTrackingFeatureConfiguration
import com.ralnenix.blossom.tracking.snowplow.SnowplowFeatureConfig
import com.ralnenix.blossom.tracking.snowplow.SnowplowInitializer
import com.ralnenix.blossom.tracking.snowplow.SnowplowJavascriptBridge
import com.ralnenix.blossom.tracking.snowplow.context.AppContext
import com.ralnenix.blossom.tracking.snowplow.context.GlobalContextHolder
import com.ralnenix.blossom.tracking.snowplow.context.UserContext
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.getConfigFlow
import com.ralnenix.ogkit.base.configuration.getConfigStateFlow
import com.ralnenix.ogkit.base.coroutines.getCoroutineScope
import com.ralnenix.ogkit.base.datastore.jsonDataStore
import com.ralnenix.ogkit.base.tenant.TenantRepository
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.network.SessionRepository
import com.ralnenix.ogkit.push.data.PushOptInRepository
import com.ralnenix.ogkit.ui.util.AccessibilityAnnouncer

import java.util.UUID

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * The id is fixed for the life of the instance, so one object always yields the same kind of
 * product; the result is typed Any?, so the caller must know which type each id returns.
 */
class SearchScreenDefinitionLambda(private val id: Int) : (Scope, ParametersHolder) -> Any? {
    override fun invoke(scope: Scope, params: ParametersHolder): Any? {
        // Ids are matched exactly, and no branch throws for an unknown id: any id without its own
        // branch, including negative or large values, drops to the else branch and yields a
        // UserContext.
        when (this.id) {
            // Takes its coroutine scope from the Koin scope through getCoroutineScope, as ids 15,
            // 22, 24 and 26 also do.
            1 -> {
                return ClearSearchHistoryOnCountryChange(
                    scope.get<SearchRepository>(),
                    scope.get<TenantRepository>(),
                    scope.getCoroutineScope(),
                )
            }

            // Looks up the platform clipboard service from the resolved Context; a null result
            // would make the non-null cast throw. This is the object id 5 receives when it
            // resolves ClipboardManager.
            2 -> {
                return scope.get<Context>().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            }

            // Receives the settings configuration as a state flow rather than a single value, so
            // it can observe configuration changes made after construction.
            3 -> {
                return SettingsUrlHandler(
                    scope.getConfigStateFlow<SettingsFeatureConfiguration>(),
                )
            }

            4 -> {
                return SettingsNavGraphContributor()
            }

            // All ten arguments come from the scope and none from params, so callers need not pass
            // parameters; they are passed positionally and must keep the constructor's order.
            5 -> {
                return SettingsViewModel(
                    scope.get<BuildConfiguration>(),
                    scope.get<ClipboardManager>(),
                    scope.get<Context>(),
                    scope.get<Navigator>(),
                    scope.get<SearchHistoryClear>(),
                    scope.get<PushOptInRepository>(),
                    scope.get<OGTracking>(),
                    scope.get<AccessibilityAnnouncer>(),
                    scope.get<OGL10n>(),
                    scope.get<MotionOptionsLocalDataSource>(),
                )
            }

            // The store finder configuration state flow is requested again from the scope here and
            // in ids 9, 11, 12 and 14, instead of being built once and shared.
            7 -> {
                return StoreApiInterceptor(
                    scope.get<TokenSafe>(),
                    scope.getConfigStateFlow<StoreFinderFeatureConfiguration>(),
                )
            }

            // Android's Geocoder, built from the resolved Context; id 12 then resolves a Geocoder
            // from the scope.
            8 -> {
                return Geocoder(
                    scope.get<Context>(),
                )
            }

            9 -> {
                return StoreFinderRepository(
                    scope.get<SessionRepository>(),
                    scope.getConfigStateFlow<StoreFinderFeatureConfiguration>(),
                )
            }

            10 -> {
                return StoreFinderNavGraphContributor()
            }

            11 -> {
                return HandleAppOpenShopFinderLink(
                    scope.getConfigStateFlow<StoreFinderFeatureConfiguration>(),
                )
            }

            // Depends on the Geocoder type that id 8 constructs, so a scope without a Geocoder
            // definition fails at this call.
            12 -> {
                return AddressRepository(
                    scope.get<Geocoder>(),
                    scope.getConfigStateFlow<StoreFinderFeatureConfiguration>(),
                )
            }

            13 -> {
                return LocationRepository(
                    scope.get<Context>(),
                )
            }

            14 -> {
                return StoreFinderBounds(
                    scope.getConfigStateFlow<StoreFinderFeatureConfiguration>(),
                )
            }

            // Resolves the repository, address, location and bounds types that ids 9, 12, 13 and
            // 14 construct; if any of these, or the remaining arguments, cannot be resolved,
            // construction fails here.
            15 -> {
                return StoreFinderViewModel(
                    scope.get<StoreFinderRepository>(),
                    scope.getCoroutineScope(),
                    scope.get<AddressRepository>(),
                    scope.get<LocationRepository>(),
                    scope.get<Resources>(),
                    scope.get<Navigator>(),
                    scope.get<StoreFinderBounds>(),
                    scope.get<OGTracking>(),
                    scope.get<AccessibilityAnnouncer>(),
                    scope.get<OGL10n>(),
                )
            }

            // The only branch that reads params: the caller must supply a StoresModel.Entry when
            // resolving this view model, and resolution fails without it.
            16 -> {
                return StoreDetailViewModel(
                    scope.get<Navigator>(),
                    params.get<StoresModel.Entry>(),
                    scope.get<AccessibilityAnnouncer>(),
                )
            }

            // Creates a JSON-backed DataStore under the name installationId; a new random UUID is
            // generated on every invoke of this branch and handed to jsonDataStore.
            19 -> {
                return jsonDataStore(scope.get<Context>(), "installationId", UUID.randomUUID())
            }

            // Looks up DataStore<UUID> under the UUID type qualifier, the same key the else branch
            // uses, so both receive whatever single definition the scope maps to that key.
            20 -> {
                return InstallationIdWebBridgePropertyContributor(
                    scope.get<DataStore<UUID>>(TypeQualifier(UUID::class)),
                )
            }

            21 -> {
                return AdjustTracking()
            }

            // Uses getConfigFlow, unlike most branches, which use getConfigStateFlow; id 24 has
            // the same shape for Firebase.
            22 -> {
                return AdjustOGAppKitSdkInitializer(
                    scope.get<OGTracking>(),
                    scope.get<AdjustAnalytics>(),
                    scope.getConfigFlow<OGAdjustTrackingFeatureConfiguration>(),
                    scope.getCoroutineScope(),
                )
            }

            23 -> {
                return FirebaseTracking()
            }

            24 -> {
                return FirebaseOGAppKitSdkInitializer(
                    scope.get<OGTracking>(),
                    scope.get<FirebaseAnalytics>(),
                    scope.getConfigFlow<OGFirebaseTrackingFeatureConfiguration>(),
                    scope.getCoroutineScope(),
                )
            }

            25 -> {
                return SnowplowJavascriptBridge()
            }

            // Needs GlobalContextHolder, AppContext and UserContext, which ids 27, 28 and the else
            // branch construct; all three must be resolvable in the scope before this runs.
            26 -> {
                return SnowplowInitializer(
                    scope.get<Context>(),
                    scope.getConfigStateFlow<SnowplowFeatureConfig>(),
                    scope.getCoroutineScope(),
                    scope.get<GlobalContextHolder>(),
                    scope.get<AppContext>(),
                    scope.get<UserContext>(),
                )
            }

            27 -> {
                return GlobalContextHolder()
            }

            28 -> {
                return AppContext(
                    scope.get<TenantRepository>(),
                    scope.getConfigStateFlow<BaseUrlFeatureConfiguration>(),
                )
            }

            else -> {
                // Fallback for every id that has no branch of its own; it resolves the same
                // qualified DataStore<UUID> as id 20.
                return UserContext(
                    scope.get<DataStore<UUID>>(TypeQualifier(UUID::class)),
                )
            }
        }
    }
}
