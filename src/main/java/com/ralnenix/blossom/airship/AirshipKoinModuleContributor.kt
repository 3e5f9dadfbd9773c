/*
 * Registers the Airship integration with Koin. A push provider, a user-agent contributor, a
 * tracking service and five start-up actions are singletons. URL-handler, navigation,
 * configuration and catalog contributors are built fresh on each lookup. Five definitions share
 * the AirshipInitializerAction binding, so a lookup by that type has to collect them as a list; a
 * plain get of it would face several candidates. Constructor arguments come from get(), which Koin
 * resolves by parameter type, or from typed configuration flows.
 */
package com.ralnenix.blossom.airship

import com.ralnenix.blossom.airship.channeliddialog.AirshipChannelIdDialogFeatureConfiguration
import com.ralnenix.blossom.airship.channeliddialog.ChannelIdDialogNavGraphContributor
import com.ralnenix.blossom.airship.channeliddialog.ChannelIdDialogUrlHandler
import com.ralnenix.blossom.airship.inbox.InboxConfigurationContributor
import com.ralnenix.blossom.airship.inbox.InboxMessageCatalogContributor
import com.ralnenix.blossom.airship.tracking.AirshipTrackingService
import com.ralnenix.blossom.airship.tracking.DispatchUserInfoAsCustomEvent
import com.ralnenix.blossom.base.UserAgentFeatureConfiguration
import com.ralnenix.blossom.base.network.BlossomUserAgentProvider
import com.ralnenix.ogkit.base.configuration.ConfigurationContributor
import com.ralnenix.ogkit.base.configuration.getConfigStateFlow
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.navigation.NavGraphContributor
import com.ralnenix.ogkit.navigation.UrlHandler
import com.ralnenix.ogkit.push.PushProvider
import com.ralnenix.ogkit.ui.catalog.ElementCatalogContributorImpl
import com.ralnenix.ogkit.tracking.api.TrackingService
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

class AirshipKoinModuleContributor : KoinModuleContributor {
    /**
     * The library contributor is named by its full package because its simple name is the same as
     * this class's.
     */
    override fun dependencies(): List<Class<out KoinModuleContributor>> = listOf(
        com.ralnenix.ogkit.airship.AirshipKoinModuleContributor::class.java,
    )

    // The definitions the shared registration lambda (ModuleKt lambda 28) held, each with the
    // constructor arguments its definition lambda resolved.
    override fun module(): Module = module {
        // single creates one instance on first lookup and reuses it; bind also registers that same
        // object under PushProvider.
        single { AirshipPushProvider() } bind PushProvider::class
        // This is the first of five definitions bound to AirshipInitializerAction, and Koin keeps
        // each as its own entry under that type.
        single { RegisterChannelIdChanges(get(), get()) } bind AirshipInitializerAction::class
        single { SetCountryAttributeOnTenantChange(get(), get(), get()) } bind AirshipInitializerAction::class
        single {
            AirshipChannelIdUserAgentContributor(getConfigStateFlow<UserAgentFeatureConfiguration>(), get())
        } bind BlossomUserAgentProvider.Contributor::class
        single {
            UpdateAirshipContactOnSessionDataChanges(
                get(), get(), get(), getConfigStateFlow<AirshipTrackingFeatureConfiguration>(),
            )
        } bind AirshipInitializerAction::class
        single {
            AirshipTrackingService(getConfigStateFlow<AirshipTrackingFeatureConfiguration>(), get(), get(), get())
        } bind TrackingService::class
        single { DispatchUserInfoAsCustomEvent(get(), get()) } bind AirshipInitializerAction::class
        single { HandlePushOptIn(get(), get(), get(), get()) } bind AirshipInitializerAction::class
        // factory builds a new instance on every lookup instead of reusing one, and the same holds
        // for the three contributors below.
        factory {
            ChannelIdDialogUrlHandler(getConfigStateFlow<AirshipChannelIdDialogFeatureConfiguration>())
        } bind UrlHandler::class
        factory { ChannelIdDialogNavGraphContributor() } bind NavGraphContributor::class
        factory { InboxConfigurationContributor() } bind ConfigurationContributor::class
        factory { InboxMessageCatalogContributor() } bind ElementCatalogContributorImpl::class
    }
}
