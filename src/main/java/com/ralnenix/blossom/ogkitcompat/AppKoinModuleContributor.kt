/*
 * Registers the app's Koin definitions and declares which contributors must be loaded before them.
 * modules() returns, in order, MainModule, a module holding an OnboardingState DataStore kept in
 * onboarding.json, the shop module, appModule, and an eager module that builds PostCreateSetup
 * when Koin starts. In appModule, the instance from OGAppKitSdk.init is the source for the l10n,
 * tracking and native singletons. Many bridges and initializers are also bound to PostCreate, and
 * lists of sources and contributors are gathered with getAll and deduplicated by class. Two
 * separate onboarding DataStores exist: the unqualified one and one named onboarding_state that
 * migrates a first-launch flag from the default preferences.
 */
package com.ralnenix.blossom.ogkitcompat

import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStoreFile
import androidx.datastore.migrations.SharedPreferencesMigration
import app.secrets.suffix
import com.ralnenix.blossom.app.R
import com.ralnenix.blossom.modallogin.LoginFeatureConfig
import com.ralnenix.blossom.ogkitcompat.brafitting.BlossomBraFittingStoreFinderAction
import com.ralnenix.blossom.ogkitcompat.customer.BlossomCustomerRepository
import com.ralnenix.blossom.ogkitcompat.navigation.BlossomBottomNavigationMenuProvider
import com.ralnenix.blossom.ogkitcompat.navigation.BlossomBottomNavigationViewModel
import com.ralnenix.blossom.ogkitcompat.navigation.BlossomTabInfoProvider
import com.ralnenix.blossom.ogkitcompat.onboarding.BlossomOnboardingRepository
import com.ralnenix.blossom.ogkitcompat.onboarding.OnboardingMigration
import com.ralnenix.blossom.scheme.OGExternalAppSchemeProvider
import com.ralnenix.blossom.storefinder.StoreFinderFeatureConfiguration
import com.ralnenix.ogkit.base.datastore.JsonSerializer
import com.ralnenix.ogkit.base.configuration.getConfigFlow
import com.ralnenix.ogkit.base.configuration.getConfigStateFlow
import com.ralnenix.ogkit.base.coroutines.getCoroutineScope
import com.ralnenix.blossom.ogkitcompat.main.MainModule
import com.ralnenix.blossom.ogkitcompat.shop.ExtShopModuleKt
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.navigation.NavigationKoinModuleContributor
import com.ralnenix.ogkit.onboarding.OnboardingState
import com.ralnenix.ogkit.ui.UiKoinModuleContributor
import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.appkit.OGAppKitImpl
import com.ralnenix.appkit.OGAppKitSdk
import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.appkit.nativeui.OGNative
import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.blossom.tracking.OGAppKitTrackingBridge
import com.ralnenix.blossom.tracking.OGAppKitWebbridgeTrackingBridge
import com.ralnenix.blossom.tracking.OGTrackingInitializer
import org.koin.android.ext.koin.androidApplication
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
import com.ralnenix.ogkit.base.ExternalAppSchemeProvider
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationMenuProvider
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationViewModel
import com.ralnenix.ogkit.bottomNavigation.navigation.TabInfoProvider
import com.ralnenix.ogkit.customer.CustomerRepository
import com.ralnenix.ogkit.navigation.UrlHandler
import com.ralnenix.ogkit.onboarding.OnboardingRepository
import com.ralnenix.ogkit.splash.SplashContributor
import com.ralnenix.ogkit.ui.catalog.ElementCatalogContributorImpl
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import com.ralnenix.blossom.ui.appbar.AppBarActionLocator
import com.ralnenix.blossom.ui.appbar.AppBarActionProvider

class AppKoinModuleContributor : KoinModuleContributor {

    /**
     * Names the navigation and UI contributors as prerequisites by class reference, not by
     * instance.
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
                // This binding has no qualifier, so get<DataStore<OnboardingState>>() resolves
                // here. The named onboarding_state store needs its qualifier, and the two stores
                // write different files, so their contents never mix. As a single it also keeps
                // one DataStore per file in the process, as DataStore requires.
                single<DataStore<OnboardingState>> {
                    // One default instance serves two roles: the serializer's defaultValue,
                    // returned while the file does not exist yet, and the value written over a
                    // corrupt file.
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
                single<PostCreateSetup> {
                    val postCreateSetup = PostCreateSetup()

                    postCreateSetup
                }
            },
        )
    }
}

/**
 * The app's own definitions, with the kinds, binds and constructor arguments of
 * AppKoinModuleContributorExternalSyntheticLambda1's ids (in brackets).
 */
private val appModule = module {
    // Built once from the Application. The l10n, tracking and native definitions below are taken
    // from the OGAppKitImpl instance rather than constructed, so each exists once per container.
    single { OGAppKitSdk.init(androidApplication()) } // [0], [6]
    single<OGL10n> { get<OGAppKitImpl>().l10n() } // [3]
    single<OGTracking> { get<OGAppKitImpl>().tracking() } // [7]
    // The SDK's native API, which NativeApiInitializer configures and the product-detail use cases
    // call (MainModuleDefinition id 21).
    single<OGNative> { get<OGAppKitImpl>().native() }
    // bind adds PostCreate as a secondary type, so getAll<PostCreate>() returns this instance
    // together with every other definition in this module bound the same way.
    single { OGAppKitTrackingBridge(get(), get()) } bind PostCreate::class // [8]
    single { OGAppKitWebbridgeTrackingBridge(get(), get(), getCoroutineScope()) } bind PostCreate::class // [9]
    single { // [10]
        // getConfigStateFlow takes its configuration type from the matching OGTrackingInitializer
        // parameter through Kotlin type inference.
        OGTrackingInitializer(get(), getConfigStateFlow(), get(), get(), get(), getCoroutineScope())
    } bind PostCreate::class
    single { HandleSettingsBridgeEvent(get(), getCoroutineScope(), get()) } bind PostCreate::class // [1]
    single { OGL10nInitializer(getCoroutineScope(), get(), get(), get()) } bind PostCreate::class // [2]
    single { DispatchCartCountAsUserProperty(get(), get(), getCoroutineScope()) } bind PostCreate::class // [4]
    single { DispatchWishlistCountAsUserProperty(get(), get(), getCoroutineScope()) } bind PostCreate::class // [5]
    // factory builds a new handler on every request. Because it is bound to UrlHandler,
    // getAll<UrlHandler>() returns it alongside PlayStoreUrlHandler.
    factory { RecommendationUrlHandler(get(), get(), getConfigStateFlow()) } bind UrlHandler::class // [11]
    single<ExternalAppSchemeProvider> { // [12]
        // The provider receives two entries, in this order: suffix applied to the app_scheme
        // string with "://", then to the app_scheme_camel_cased string with "://".
        val context = androidContext()
        OGExternalAppSchemeProvider(
            listOf(
                suffix(context.getString(R.string.app_scheme), "://"),
                suffix(context.getString(R.string.app_scheme_camel_cased), "://"),
            )
        )
    }
    single<TabInfoProvider> { BlossomTabInfoProvider() } // [13]
    single<BottomNavigationMenuProvider> { // [14]
        // The login config type is given explicitly; the remaining arguments resolve by their
        // parameter types.
        BlossomBottomNavigationMenuProvider(get(), get(), get(), getConfigStateFlow<LoginFeatureConfig>(), get())
    }
    // Each caller gets a new action, and it receives a Flow of StoreFinderFeatureConfiguration
    // rather than a single value.
    factory<BraFittingStoreFinderAction> { BlossomBraFittingStoreFinderAction(getConfigFlow<StoreFinderFeatureConfiguration>()) } // [15]
    // viewModel ties each instance to the requesting ViewModelStoreOwner, so it lives as long as
    // that owner's store rather than the container.
    viewModel<BottomNavigationViewModel> { // [16]
        BlossomBottomNavigationViewModel(get(), get(), getConfigFlow(), get(), get())
    }
    // The bind lets the getAll<CartBadgeCountSource>() call in the CustomerRepository definition
    // find this source.
    single { CartBadgeCountWebBridgeSource(get()) } bind CartBadgeCountSource::class // [17]
    single { WishlistBadgeCountWebBridgeSource(get()) } bind WishlistBadgeCountSource::class // [18]
    // Registered only under its own class, so it is not in the badge lists handed to
    // BlossomCustomerRepository.
    single { VoucherBadgeCounterDataSource(get()) } // [19]
    // getAll returns every definition bound to the type, including those from other modules.
    // distinctBy keeps the first instance of each runtime class, so sources of classes A, A, B
    // become [A, B].
    single<CustomerRepository> { // [20], one source per implementing class
        BlossomCustomerRepository(
            getAll<CartBadgeCountSource>().distinctBy { it::class },
            getAll<WishlistBadgeCountSource>().distinctBy { it::class },
        )
    }
    // Splash contributors such as ForceAppUpdateSplashContributor are factories, so this call
    // creates fresh instances. The class filter then drops any class that appears twice.
    single { BlossomSplashConfig(getAll<SplashContributor>().distinctBy { it::class }) } // [21]
    // The qualifier keeps this store apart from the unqualified DataStore<OnboardingState>.
    // BlossomOnboardingRepository fetches it by the same name, so both strings must stay equal.
    single(named("onboarding_state")) { // [23]
        val context = androidContext()
        val defaultState = OnboardingState(false)
        // On corruption the default state replaces the unreadable file. produceFile resolves a
        // file named onboarding_state in the DataStore directory, separate from onboarding.json.
        DataStoreFactory.create(
            serializer = JsonSerializer(defaultState, OnboardingState.serializer()),
            corruptionHandler = ReplaceFileCorruptionHandler { defaultState },
            // Reads the first-launch flag from the default preferences once; only that key is moved.
            migrations = listOf(
                SharedPreferencesMigration(
                    context,
                    context.packageName + "_preferences",
                    setOf("com.ralnenix.blossom.main.SEEN_FIRST_LAUNCH"),
                    migrate = OnboardingMigration.migrateOnboardingState,
                )
            ),
            produceFile = { context.dataStoreFile("onboarding_state") },
        )
    }
    single { OnboardingConfiguration() } // [24]
    // factory bound to ElementCatalogContributorImpl, so lookups of that type also receive this
    // onboarding catalog contributor.
    factory { OnboardingElementCatalogContributor(get()) } bind ElementCatalogContributorImpl::class // [25]
    single<OnboardingRepository> { // [26]
        BlossomOnboardingRepository(getConfigFlow(), get(named("onboarding_state")), get())
    }
    // A new instance per lookup that joins the SplashContributor list collected for
    // BlossomSplashConfig.
    factory { ForceAppUpdateSplashContributor(get()) } bind SplashContributor::class // [27]
    // Bound to PostCreate like the bridges, with its own coroutine scope.
    single { PushSettingsMigration(get(), get(), getCoroutineScope()) } bind PostCreate::class // [28]
    // A new handler per request, included in getAll<UrlHandler>() together with
    // RecommendationUrlHandler.
    factory { PlayStoreUrlHandler() } bind UrlHandler::class // [else]
    // No module of the first commit defines it; the assortment and web view models ask for it.
    single { AppBarActionLocator(getAll<AppBarActionProvider>().distinctBy { it::class }) }
}
