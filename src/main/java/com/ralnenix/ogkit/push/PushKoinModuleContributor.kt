/*
 * Registers the push feature's Koin definitions, most of them singletons that Koin builds on first
 * lookup and then reuses. Components take feature configuration through getConfigFlow or
 * getConfigStateFlow, so they follow configuration changes instead of holding one fixed value. The
 * opt-in state is kept in a JSON data store registered under a name, and PushOptInLocalDataSource
 * resolves it by that same name. Two view models are created per owner; the opt-in one cannot be
 * built unless its caller passes the opt-in type.
 */
package com.ralnenix.ogkit.push

import com.ralnenix.ogkit.base.configuration.getConfigFlow
import com.ralnenix.ogkit.base.datastore.jsonDataStore
import com.ralnenix.ogkit.base.configuration.getConfigStateFlow
import com.ralnenix.ogkit.base.coroutines.getCoroutineScope
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.base.configuration.features.UrlMappingFeatureConfig
import com.ralnenix.ogkit.checkout.completed.CheckoutCompletedHandler
import com.ralnenix.ogkit.navigation.UrlHandler
import com.ralnenix.ogkit.push.data.HandleDisplayPushPromotionLayer
import com.ralnenix.ogkit.push.data.PushOptInLocalDataSource
import com.ralnenix.ogkit.push.data.PushOptInRepository
import com.ralnenix.ogkit.push.data.PushPromotionFeatureConfiguration
import com.ralnenix.ogkit.push.data.PushSystemDataSource
import com.ralnenix.ogkit.push.data.SavedPushOptInState
import com.ralnenix.ogkit.push.ui.PushCheckoutCompletedHandler
import com.ralnenix.ogkit.push.ui.navigation.PushNavigator
import com.ralnenix.ogkit.push.ui.pushoptin.CustomPromotionLayerDataRepository
import com.ralnenix.ogkit.push.ui.pushoptin.DefaultCustomPromotionLayerDataRepository
import com.ralnenix.ogkit.push.ui.pushoptin.PushOptInViewModel
import com.ralnenix.ogkit.push.ui.settings.PushSettingsViewModel
import org.koin.android.ext.koin.androidContext
import com.ralnenix.ogkit.navigation.NavGraphContributor
import com.ralnenix.ogkit.push.ui.navigation.PushNavGraphContributor
import org.koin.core.module.Module
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The ogkit push module: opt-in state (app choice and system permission), the opt-in dialog after
 * checkout, the push promotion layer and the push settings. The definitions are the push branches
 * of [PushKoinModuleContributorLambda1] (ids 0 and 18 to 28).
 */
class PushKoinModuleContributor : KoinModuleContributor {
    override fun module(): Module = module {
        single {
            PushNavigator(get(), getCoroutineScope(), get(), getConfigFlow<PushFeatureConfiguration>())
        }
        single { PushOptInRepository(get(), get()) }
        // The bind also registers this instance under CheckoutCompletedHandler, so lookups by that
        // interface get this handler.
        single {
            PushCheckoutCompletedHandler(get(), getConfigFlow<PushFeatureConfiguration>(), get(), getCoroutineScope())
        } bind CheckoutCompletedHandler::class
        // Bound as a UrlHandler too; it gets a StateFlow, so it can read the current promotion
        // configuration synchronously.
        single {
            HandleDisplayPushPromotionLayer(get(), getConfigStateFlow<PushPromotionFeatureConfiguration>())
        } bind UrlHandler::class
        single<CustomPromotionLayerDataRepository> { DefaultCustomPromotionLayerDataRepository() }
        // Bound as a NavGraphContributor, so lookups by that interface reach the push
        // destinations.
        single { PushNavGraphContributor() } bind NavGraphContributor::class
        // The opt-in type comes from the caller's parameters (parametersOf), not from the graph.
        viewModel { params ->
            PushOptInViewModel(
                get(), get(), get(), params.get(),
                getConfigFlow<UrlMappingFeatureConfig>(),
                getConfigFlow<PushFeatureConfiguration>(),
                getConfigFlow<PushPromotionFeatureConfiguration>(),
            )
        }
        // Every argument comes from the graph, so this view model needs no parameters, unlike the
        // opt-in one.
        viewModel {
            PushSettingsViewModel(
                get(), get(), get(), get(),
                getConfigFlow<PushFeatureConfiguration>(),
                getConfigFlow<UrlMappingFeatureConfig>(),
            )
        }
        // The name keeps this store apart from other definitions of its type; the local data
        // source below must ask for exactly the same name.
        single(named("push_opt_in")) { jsonDataStore(androidContext(), "push_opt_in", SavedPushOptInState()) }
        single { PushOptInLocalDataSource(get(named("push_opt_in")), androidContext()) }
        // Reads the push configuration as a flow, together with the app context.
        single { PushSystemDataSource(getConfigFlow<PushFeatureConfiguration>(), androidContext()) }
    }
}
