/*
 * Implements a two-argument function whose behaviour is fixed at construction by an integer id. Id
 * 0 draws the tenant selection screen from a Composer passed as the first argument. Every other id
 * builds one object from a Koin Scope passed as the first argument, and the second argument is
 * never read. Each of those branches pulls its dependencies from the scope through get, getAll,
 * getConfigFlow, getConfigStateFlow or getCoroutineScope, so those definitions must already be
 * resolvable when the function runs. Products are chained through the scope: the tracking-ids data
 * store feeds the ids repository, which feeds the Adjust config factory, while the Airship
 * branches share AirshipProvider and AirshipPushProvider.
 */
package com.ralnenix.blossom.account.ui

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.datastore.core.DataStore
import com.ralnenix.ogkit.base.coroutines.getCoroutineScope
import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.blossom.adjust.AdjustConfigFactory
import com.ralnenix.blossom.adjust.AdjustDeeplinkListener
import com.ralnenix.blossom.adjust.AdjustEventInjection
import com.ralnenix.blossom.adjust.AdjustTrackingFeatureConfiguration
import com.ralnenix.blossom.adjust.AdjustTrackingIdsRepository
import com.ralnenix.blossom.adjust.AdjustTrackingService
import com.ralnenix.blossom.adjust.AdjustUninstallTracking
import com.ralnenix.blossom.adjust.ParameterContributor
import com.ralnenix.blossom.adjust.SetTrackingCookies
import com.ralnenix.blossom.adjust.TrackingIds
import com.ralnenix.blossom.adjust.TrackingIdsUserAgentContributor
import com.ralnenix.blossom.airship.AirshipChannelIdUserAgentContributor
import com.ralnenix.blossom.airship.AirshipPushProvider
import com.ralnenix.blossom.airship.AirshipTrackingFeatureConfiguration
import com.ralnenix.blossom.airship.HandlePushOptIn
import com.ralnenix.blossom.airship.RegisterChannelIdChanges
import com.ralnenix.blossom.airship.SetCountryAttributeOnTenantChange
import com.ralnenix.blossom.airship.UpdateAirshipContactOnSessionDataChanges
import com.ralnenix.blossom.airship.channeliddialog.AirshipChannelIdDialogFeatureConfiguration
import com.ralnenix.blossom.airship.channeliddialog.ChannelIdDialogNavGraphContributor
import com.ralnenix.blossom.airship.channeliddialog.ChannelIdDialogUrlHandler
import com.ralnenix.blossom.airship.inbox.InboxConfigurationContributor
import com.ralnenix.blossom.airship.inbox.InboxMessageCatalogContributor
import com.ralnenix.blossom.airship.inbox.InboxTopAppBarActionProvider
import com.ralnenix.blossom.airship.inbox.ToggleAirshipInboxEnabled
import com.ralnenix.blossom.airship.inbox.UpdateInboxOnPageLoad
import com.ralnenix.blossom.airship.tracking.AirshipTrackingService
import com.ralnenix.blossom.airship.tracking.DispatchUserInfoAsCustomEvent
import com.ralnenix.blossom.assortment.AssortmentFeatureConfiguration
import com.ralnenix.blossom.assortment.AssortmentNavGraphContributor
import com.ralnenix.blossom.assortment.api.AssortmentNavigationHeaderContributor
import com.ralnenix.blossom.assortment.api.AssortmentRemoteDataSource
import com.ralnenix.blossom.base.BuildConfiguration
import com.ralnenix.blossom.base.OptCookieManager
import com.ralnenix.blossom.base.UserAgentFeatureConfiguration
import com.ralnenix.blossom.base.tokensafe.TokenSafe
import com.ralnenix.blossom.user.api.UserDispatcher
import com.ralnenix.blossom.web.ShopEventDispatcher
import com.ralnenix.ogkit.airship.AirshipProvider
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.getConfigFlow
import com.ralnenix.ogkit.base.configuration.getConfigStateFlow
import com.ralnenix.ogkit.base.datastore.jsonDataStore
import com.ralnenix.ogkit.base.tenant.TenantRepository
import com.ralnenix.ogkit.inbox.InboxFeatureConfig
import com.ralnenix.ogkit.inbox.data.InboxRepository
import com.ralnenix.ogkit.inbox.ui.InboxNavigator
import com.ralnenix.ogkit.network.SessionRepository
import com.ralnenix.ogkit.push.data.PushOptInRepository
import com.ralnenix.ogkit.tracking.api.TrackingDealer
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

// Shared lambda: classId 0 restarts the tenant selection screen, the other ids are Koin definitions.
class TenantSelectionScreenLambda0(
    @JvmField val classId: Int,
    @Suppress("UNUSED_PARAMETER") marker: Byte,
) : Function2<Any?, Any?, Any?> {

    // The single-argument form always selects the tenant selection screen.
    constructor(@Suppress("UNUSED_PARAMETER") unused: Int) : this(0, 0)

    /**
     * The first argument is cast to Composer or Scope according to classId, so passing the wrong
     * type throws ClassCastException. The branches for ids 5, 18, 20, 22 and 23, and the fallback,
     * never touch the first argument, so they work even when it is null.
     */
    override fun invoke(
        o: Any?,
        o1: Any?,
    ): Any? {
        // The branches are independent and nothing is cached between calls, so each invocation
        // builds a fresh object.
        when (classId) {
            0 -> {
                // The second argument is ignored here; a fixed flag value of 1 is passed through
                // updateChangedFlags instead of any caller-supplied mask.
                val composer = o as Composer
                TenantSelectionScreen(updateChangedFlags(1), composer)
                // The screen branch yields Unit, while every other branch returns the object it
                // built.
                return Unit
            }
            1 -> {
                val scope = o as Scope
                // Tracking ids from the repository built by id 3 are combined with the live
                // user-agent configuration.
                return TrackingIdsUserAgentContributor(
                    scope.getCoroutineScope(),
                    scope.get<AdjustTrackingIdsRepository>(),
                    scope.getConfigStateFlow<UserAgentFeatureConfiguration>(),
                )
            }
            2 -> {
                val scope = o as Scope
                // Only the flow form of the Adjust configuration is used here, whereas ids 9 and
                // 10 take the state-flow form of the same configuration.
                return AdjustUninstallTracking(
                    scope.get<Context>(),
                    scope.getConfigFlow<AdjustTrackingFeatureConfiguration>(),
                    scope.getCoroutineScope(),
                )
            }
            3 -> {
                val scope = o as Scope
                // The data store is looked up under a TypeQualifier for TrackingIds, so an
                // unqualified DataStore definition of the same type would not satisfy this lookup.
                return AdjustTrackingIdsRepository(
                    scope.get<DataStore<TrackingIds>>(TypeQualifier(TrackingIds::class)),
                )
            }
            4 -> {
                val scope = o as Scope
                // The factory needs the ids repository from id 3 and the TokenSafe that id 28 also
                // uses.
                return AdjustConfigFactory(
                    scope.get<Context>(),
                    scope.get<BuildConfiguration>(),
                    scope.get<TokenSafe>(),
                    scope.getCoroutineScope(),
                    scope.get<AdjustTrackingIdsRepository>(),
                )
            }
            5 -> {
                return OptCookieManager()
            }
            6 -> {
                val scope = o as Scope
                // Nothing new is constructed here: the factory from id 4 is resolved and its
                // create() result is returned. Resolving this definition therefore also depends on
                // every dependency of id 4.
                return scope.get<AdjustConfigFactory>().create()
            }
            7 -> {
                val scope = o as Scope
                return AdjustDeeplinkListener(scope.get<AdjustTrackingService>())
            }
            8 -> {
                val scope = o as Scope
                // distinctBy on the runtime class keeps only the first contributor of each class
                // in getAll order. For example, contributors [A1, B, A2], where A1 and A2 share a
                // class, reach AdjustEventInjection as [A1, B].
                return AdjustEventInjection(scope.getAll<ParameterContributor>().distinctBy { it::class })
            }
            9 -> {
                val scope = o as Scope
                // Events flow from this service into the injection object built by id 8, which
                // adds the deduplicated parameters.
                return AdjustTrackingService(
                    scope.get<TrackingDealer>(),
                    scope.getCoroutineScope(),
                    scope.get<AdjustEventInjection>(),
                    scope.getConfigStateFlow<AdjustTrackingFeatureConfiguration>(),
                    context = scope.get<Context>(),
                )
            }
            10 -> {
                val scope = o as Scope
                // The cookie manager comes from id 5. Cookies depend on both the base URL and the
                // Adjust configuration state, so both state flows are passed in.
                return SetTrackingCookies(
                    scope.get<AdjustTrackingIdsRepository>(),
                    scope.getConfigStateFlow<BaseUrlFeatureConfiguration>(),
                    scope.getConfigStateFlow<AdjustTrackingFeatureConfiguration>(),
                    scope.get<OptCookieManager>(),
                    scope.getCoroutineScope(),
                )
            }
            11 -> {
                val scope = o as Scope
                val context = scope.get<Context>()
                // The installation id is resolved as an unqualified String, so the scope must
                // offer exactly that binding for this lookup to succeed.
                val installationId = scope.get<String>()
                // A JSON-backed data store named adjust_trackingIds is created and seeded with a
                // TrackingIds that carries the installation id.
                return context.jsonDataStore("adjust_trackingIds", TrackingIds(installationId = installationId))
            }
            12 -> {
                val scope = o as Scope
                // The inbox feature flow and the Airship provider are paired so that inbox
                // availability can follow the configuration.
                return ToggleAirshipInboxEnabled(
                    scope.getConfigFlow<InboxFeatureConfig>(),
                    scope.get<AirshipProvider>(),
                )
            }
            13 -> {
                val scope = o as Scope
                // Shop events are connected to the inbox repository, which id 15 also reads.
                return UpdateInboxOnPageLoad(
                    scope.get<ShopEventDispatcher>(),
                    scope.get<InboxRepository>(),
                )
            }
            14 -> {
                val scope = o as Scope
                return AirshipChannelIdUserAgentContributor(
                    scope.getConfigStateFlow<UserAgentFeatureConfiguration>(),
                    scope.get<AirshipPushProvider>(),
                )
            }
            15 -> {
                val scope = o as Scope
                // The inbox action needs a coroutine scope, the inbox configuration flow, tracking
                // and localisation in addition to navigation and data.
                return InboxTopAppBarActionProvider(
                    scope.get<InboxNavigator>(),
                    scope.get<InboxRepository>(),
                    scope.getCoroutineScope(),
                    scope.getConfigFlow<InboxFeatureConfig>(),
                    scope.get<OGTracking>(),
                    scope.get<OGL10n>(),
                )
            }
            16 -> {
                val scope = o as Scope
                // The contact updater depends on the AirshipTrackingService built by id 17, so
                // that definition must be resolvable first.
                return UpdateAirshipContactOnSessionDataChanges(
                    scope.get<AirshipProvider>(),
                    scope.get<AirshipTrackingService>(),
                    scope.get<UserDispatcher>(),
                    scope.getConfigStateFlow<AirshipTrackingFeatureConfiguration>(),
                )
            }
            17 -> {
                val scope = o as Scope
                // This service is shared by ids 16 and 19, which both read it from the scope.
                return AirshipTrackingService(
                    scope.getConfigStateFlow<AirshipTrackingFeatureConfiguration>(),
                    scope.get<AirshipProvider>(),
                    scope.get<UserDispatcher>(),
                    scope.get<TrackingDealer>(),
                )
            }
            18 -> {
                // The push provider takes no dependencies and is consumed by ids 14, 24 and 25.
                return AirshipPushProvider()
            }
            19 -> {
                val scope = o as Scope
                // User information from UserDispatcher is routed into the AirshipTrackingService
                // from id 17.
                return DispatchUserInfoAsCustomEvent(
                    scope.get<AirshipTrackingService>(),
                    scope.get<UserDispatcher>(),
                )
            }
            20 -> {
                return ChannelIdDialogNavGraphContributor()
            }
            21 -> {
                val scope = o as Scope
                // The handler only sees the channel-id dialog configuration as a state flow.
                return ChannelIdDialogUrlHandler(
                    scope.getConfigStateFlow<AirshipChannelIdDialogFeatureConfiguration>(),
                )
            }
            22 -> {
                return InboxConfigurationContributor()
            }
            23 -> {
                return InboxMessageCatalogContributor()
            }
            24 -> {
                val scope = o as Scope
                // Push opt-in combines the repository state with both Airship providers and
                // tracking.
                return HandlePushOptIn(
                    scope.get<PushOptInRepository>(),
                    scope.get<AirshipProvider>(),
                    scope.get<AirshipPushProvider>(),
                    scope.get<OGTracking>(),
                )
            }
            25 -> {
                val scope = o as Scope
                return RegisterChannelIdChanges(
                    scope.get<AirshipPushProvider>(),
                    scope.get<AirshipProvider>(),
                )
            }
            26 -> {
                val scope = o as Scope
                // Tenant changes from TenantRepository are paired with localisation to set an
                // Airship attribute.
                return SetCountryAttributeOnTenantChange(
                    scope.get<TenantRepository>(),
                    scope.get<OGL10n>(),
                    scope.get<AirshipProvider>(),
                )
            }
            27 -> {
                val scope = o as Scope
                // The remote source reads the session together with the assortment and base-URL
                // state flows, so both configurations must be registered.
                return AssortmentRemoteDataSource(
                    scope.get<SessionRepository>(),
                    scope.getConfigStateFlow<AssortmentFeatureConfiguration>(),
                    scope.getConfigStateFlow<BaseUrlFeatureConfiguration>(),
                )
            }
            28 -> {
                val scope = o as Scope
                // The header contributor shares the TokenSafe instance with id 4.
                return AssortmentNavigationHeaderContributor(
                    scope.getConfigStateFlow<AssortmentFeatureConfiguration>(),
                    scope.get<TokenSafe>(),
                )
            }
            else -> {
                // Any classId without its own branch, including negative values and values above
                // 28, falls through to this builder, so an unknown id yields this contributor
                // rather than an error.
                return AssortmentNavGraphContributor()
            }
        }
    }
}
