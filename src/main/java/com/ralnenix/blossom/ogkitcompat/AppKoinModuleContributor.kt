package com.ralnenix.blossom.ogkitcompat

import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import com.ralnenix.blossom.ogkitcompat.main.MainModule
import com.ralnenix.blossom.ogkitcompat.shop.ExtShopModuleKt
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.navigation.NavigationKoinModuleContributor
import com.ralnenix.ogkit.onboarding.OnboardingState
import com.ralnenix.ogkit.ui.UiKoinModuleContributor
import com.ralnenix.appkit.OGAppKitImpl
import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.blossom.base.customer.CartBadgeCountSource
import com.ralnenix.blossom.base.customer.WishlistBadgeCountSource
import com.ralnenix.blossom.brafittingguide.data.BraFittingStoreFinderAction
import com.ralnenix.blossom.ogkitcompat.bouncer.ForceAppUpdateSplashContributor
import com.ralnenix.blossom.ogkitcompat.customer.CartBadgeCountWebBridgeSource
import com.ralnenix.blossom.ogkitcompat.customer.VoucherBadgeCounterDataSource
import com.ralnenix.blossom.ogkitcompat.customer.WishlistBadgeCountWebBridgeSource
import com.ralnenix.blossom.ogkitcompat.onboarding.OnboardingConfiguration
import com.ralnenix.blossom.ogkitcompat.onboarding.components.OnboardingElementCatalogContributor
import com.ralnenix.blossom.ogkitcompat.rating.PlayStoreUrlHandler
import com.ralnenix.blossom.ogkitcompat.recommendation.RecommendationUrlHandler
import com.ralnenix.blossom.ogkitcompat.splash.BlossomSplashConfig
import com.ralnenix.blossom.ogkitcompat.tracking.DispatchCartCountAsUserProperty
import com.ralnenix.blossom.ogkitcompat.tracking.DispatchWishlistCountAsUserProperty
import com.ralnenix.blossom.ogkitcompat.tracking.HandleSettingsBridgeEvent
import com.ralnenix.blossom.tracking.OGAppKitTrackingBridge
import com.ralnenix.blossom.tracking.OGAppKitWebbridgeTrackingBridge
import com.ralnenix.blossom.tracking.OGTrackingInitializer
import com.ralnenix.ogkit.base.ExternalAppSchemeProvider
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationMenuProvider
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationViewModel
import com.ralnenix.ogkit.bottomNavigation.navigation.TabInfoProvider
import com.ralnenix.ogkit.customer.CustomerRepository
import com.ralnenix.ogkit.navigation.UrlHandler
import com.ralnenix.ogkit.onboarding.OnboardingRepository
import com.ralnenix.ogkit.splash.SplashContributor
import com.ralnenix.ogkit.ui.catalog.ElementCatalogContributorImpl
import org.koin.core.definition.Definition
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

class AppKoinModuleContributor : KoinModuleContributor {

    /**
     * Contributors listed here are set up before this one, so their definitions can be resolved
     * from these modules.
     */
    override fun dependencies(): List<Class<out KoinModuleContributor>> {
        return listOf(
            NavigationKoinModuleContributor::class.java,
            UiKoinModuleContributor::class.java,
        )
    }

    override fun modules(): List<Module> {
        return listOf(
            MainModule,
            module {
                // One DataStore per file is allowed in a process, so this must stay a single; a
                // second instance on the same file fails at runtime.
                single<DataStore<OnboardingState>> {
                    // The same instance serves as the serializer default and the corruption
                    // replacement, so a broken file resets to an empty state.
                    val defaultValue = OnboardingState(false)

                    DataStoreFactory.create(
                        serializer = OnboardingStateSerializer(defaultValue),
                        corruptionHandler = ReplaceFileCorruptionHandler(DefaultCorruptionHandler(defaultValue)),
                        produceFile = DataStoreFileProvider(androidContext(), "onboarding.json"),
                    )
                }
            },
            ExtShopModuleKt.getExtShopModule(),
            appModule,
            // Eagerly created so the setup runs as soon as Koin starts
            module(createdAtStart = true) {
                // Only construction happens here; the setup runs as a side effect of Koin
                // starting.
                single<PostCreateSetup> {
                    val postCreateSetup = PostCreateSetup()

                    postCreateSetup
                }
            },
        )
    }
}

/** Builds the definition with [id] of AppKoinModuleContributorExternalSyntheticLambda1. */
@Suppress("UNCHECKED_CAST")
private fun <T> app(id: Int): Definition<T> =
    { params -> AppKoinModuleContributorExternalSyntheticLambda1(id).invoke(this, params) as T }

/** The app's own definitions, built by AppKoinModuleContributorExternalSyntheticLambda1. */
private val appModule = module {
    single(definition = app<OGAppKitImpl>(0))
    single(definition = app<HandleSettingsBridgeEvent>(1)) bind PostCreate::class
    single(definition = app<OGL10nInitializer>(2)) bind PostCreate::class
    single(definition = app<OGL10n>(3))
    single(definition = app<DispatchCartCountAsUserProperty>(4)) bind PostCreate::class
    single(definition = app<DispatchWishlistCountAsUserProperty>(5)) bind PostCreate::class
    single(definition = app<OGTracking>(7))
    single(definition = app<OGAppKitTrackingBridge>(8)) bind PostCreate::class
    single(definition = app<OGAppKitWebbridgeTrackingBridge>(9)) bind PostCreate::class
    single(definition = app<OGTrackingInitializer>(10)) bind PostCreate::class
    factory(definition = app<RecommendationUrlHandler>(11)) bind UrlHandler::class
    single(definition = app<ExternalAppSchemeProvider>(12))
    single(definition = app<TabInfoProvider>(13))
    single(definition = app<BottomNavigationMenuProvider>(14))
    factory(definition = app<BraFittingStoreFinderAction>(15))
    viewModel(definition = app<BottomNavigationViewModel>(16))
    single(definition = app<CartBadgeCountWebBridgeSource>(17)) bind CartBadgeCountSource::class
    single(definition = app<WishlistBadgeCountWebBridgeSource>(18)) bind WishlistBadgeCountSource::class
    single(definition = app<VoucherBadgeCounterDataSource>(19))
    single(definition = app<CustomerRepository>(20))
    single(definition = app<BlossomSplashConfig>(21))
    single(named("onboarding_state"), definition = app<DataStore<OnboardingState>>(23))
    single(definition = app<OnboardingConfiguration>(24))
    factory(definition = app<OnboardingElementCatalogContributor>(25)) bind ElementCatalogContributorImpl::class
    single(definition = app<OnboardingRepository>(26))
    factory(definition = app<ForceAppUpdateSplashContributor>(27)) bind SplashContributor::class
    single(definition = app<PushSettingsMigration>(28)) bind PostCreate::class
    factory(definition = app<PlayStoreUrlHandler>(29)) bind UrlHandler::class
}
