/*
 * A single one-argument function object chooses its body by an integer fixed at construction and
 * handles many unrelated jobs: Compose semantics setters, readers for persisted user values, Koin
 * module definitions for the user, web, base, checkout, download, gallery and inbox features,
 * element catalog registrations, kotlinx.serialization JSON settings and navigation animation
 * settings. Each body casts the untyped argument to the type it expects, so a caller must pair a
 * classId with a matching argument or the cast throws. Configuring bodies return Unit and the rest
 * return a value read or derived from the argument. The only state is the immutable classId. Every
 * Koin single here is declared with createdAtStart = false, so nothing is built until something
 * first resolves it.
 */
package com.ralnenix.ogkit.gallery

import android.app.Application
import android.content.Context
import android.view.accessibility.AccessibilityManager

import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.traversalIndex
import androidx.datastore.core.AtomicInt
import androidx.navigation.AnimBuilder

import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.blossom.ui.components.video.VideoItem
import com.ralnenix.blossom.user.api.UserDispatcher
import com.ralnenix.blossom.user.impl.AnnounceLoginState
import com.ralnenix.blossom.user.impl.PersistableUserInfo
import com.ralnenix.blossom.user.impl.PersistableUserLogin
import com.ralnenix.blossom.user.impl.PersistentUserInfo
import com.ralnenix.blossom.user.impl.PersistentUserLogin
import com.ralnenix.blossom.user.impl.TrackingLoginState
import com.ralnenix.blossom.user.impl.UserDispatcherImpl
import com.ralnenix.blossom.user.impl.UserRepository
import com.ralnenix.blossom.user.impl.UserRepositoryImpl
import com.ralnenix.blossom.web.BlossomWebFragmentViewModel
import com.ralnenix.blossom.web.`ComposableSingletons$WebUIComponentElementCatalogContributorKt`
import com.ralnenix.blossom.web.OGWebBridge
import com.ralnenix.blossom.web.ShopEventDispatcher
import com.ralnenix.blossom.web.ShopEventDispatcherImpl
import com.ralnenix.blossom.web.WebBridgeEventDispatcher
import com.ralnenix.blossom.web.WebBridgeEventDispatcherImpl
import com.ralnenix.blossom.web.WebUIComponentElementCatalogContributor
import com.ralnenix.blossom.web.banner.BannerProvider
import com.ralnenix.blossom.web.dialog.WebDialogWebViewModel
import com.ralnenix.blossom.web.parser.WebBridgeEventParser
import com.ralnenix.ogkit.airship.AirshipProvider
import com.ralnenix.ogkit.base.ActivityListener
import com.ralnenix.ogkit.base.DefaultAppCompatDelegateProvider
import com.ralnenix.ogkit.base.configuration.ConfigurationContributor
import com.ralnenix.ogkit.base.configuration.ConfigurationRepository
import com.ralnenix.ogkit.base.firebase.FirebaseRepository
import com.ralnenix.ogkit.base.koin.KoinInitializer
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.base.performance.FirebasePerformanceService
import com.ralnenix.ogkit.base.performance.LogPerformanceService
import com.ralnenix.ogkit.base.performance.Performance
import com.ralnenix.ogkit.base.performance.PerformanceService
import com.ralnenix.ogkit.base.resilience.CachingLocalDataSource
import com.ralnenix.ogkit.base.resilience.LocalStorageCachingRepository
import com.ralnenix.ogkit.base.resilience.NetworkStateRepository
import com.ralnenix.ogkit.base.tenant.AssetsFilesTenantsProvider
import com.ralnenix.ogkit.base.tenant.BaseTenantsFileConfigurationContributor
import com.ralnenix.ogkit.base.tenant.DefaultUserFacingTenantsProvider
import com.ralnenix.ogkit.base.tenant.SystemLocaleTenantMapping
import com.ralnenix.ogkit.base.tenant.TenantConfigurationContributor
import com.ralnenix.ogkit.base.tenant.TenantHostAssociationProvider
import com.ralnenix.ogkit.base.tenant.TenantIdLocalDataSource
import com.ralnenix.ogkit.base.tenant.TenantRepository
import com.ralnenix.ogkit.checkout.CheckoutActivityViewModel
import com.ralnenix.ogkit.checkout.CheckoutNavGraphContributor
import com.ralnenix.ogkit.checkout.CheckoutNavigator
import com.ralnenix.ogkit.checkout.CheckoutUrlHandler
import com.ralnenix.ogkit.checkout.completed.CheckoutCompletedCoordinator
import com.ralnenix.ogkit.checkout.web.CheckoutWebFragmentViewModel
import com.ralnenix.ogkit.download.data.DownloadRepository
import com.ralnenix.ogkit.download.ui.DownloadNavGraphContributor
import com.ralnenix.ogkit.download.ui.DownloadUrlHandler
import com.ralnenix.ogkit.download.ui.DownloadViewModel
import com.ralnenix.ogkit.gallery.elements.`ComposableSingletons$GalleryLoadingIndicatorKt`
import com.ralnenix.ogkit.gallery.elements.`ComposableSingletons$GalleryPageIndicatorKt`
import com.ralnenix.ogkit.gallery.elements.GalleryElementCatalogContributor
import com.ralnenix.ogkit.gallery.elements.GalleryLoadingIndicatorSpec
import com.ralnenix.ogkit.gallery.elements.GalleryPageIndicatorSpec
import com.ralnenix.ogkit.inbox.data.AirshipInboxDataSource
import com.ralnenix.ogkit.inbox.data.InboxRepository
import com.ralnenix.ogkit.inbox.ui.`ComposableSingletons$InboxElementCatalogContributorKt`
import com.ralnenix.ogkit.inbox.ui.InboxElementCatalogContributor
import com.ralnenix.ogkit.inbox.ui.InboxMessageViewModel
import com.ralnenix.ogkit.inbox.ui.InboxNavGraphContributor
import com.ralnenix.ogkit.inbox.ui.InboxNavigator
import com.ralnenix.ogkit.inbox.ui.InboxOverviewViewModel
import com.ralnenix.ogkit.inbox.ui.InboxUrlHandler
import com.ralnenix.ogkit.inbox.ui.InboxUrls
import com.ralnenix.ogkit.inbox.ui.compose.`ComposableSingletons$InboxInfoScreenKt`
import com.ralnenix.ogkit.inbox.ui.compose.`ComposableSingletons$MessagesOverviewKt`
import com.ralnenix.ogkit.inbox.ui.compose.InboxInfoIllustrationSpec
import com.ralnenix.ogkit.inbox.ui.compose.InboxInfoScreenSpec
import com.ralnenix.ogkit.inbox.ui.compose.InboxMessageOverviewSpec
import com.ralnenix.ogkit.navigation.NavGraphContributor
import com.ralnenix.ogkit.navigation.UrlHandler
import com.ralnenix.ogkit.ui.catalog.ElementCatalogContributorImpl
import com.ralnenix.ogkit.ui.catalog.MutableElementCatalog
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarSpec
import com.ralnenix.ogkit.web.UrlToTitleMapping
import com.ralnenix.ogkit.web.ui.WebFragmentViewModel
import com.ralnenix.ogkit.web.webview.JavaScriptInterface

import de.heine.mobile.R

import kotlinx.serialization.json.JsonBuilder

import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.bind

// Several small lambdas share this class; classId selects which body runs.
class ImageGalleryKtExternalSyntheticLambda0(val classId: Int) :
    Function1<Any?, Any> {

    /**
     * The argument's static type is Any?, so a wrong type or a null argument fails at the cast in
     * the chosen branch rather than at the call site. The result type is Any, which is why
     * configuring branches must still return a value.
     */
    override fun invoke(p1: Any?): Any {
        // Held once so every configuring branch can end by returning the same Unit value, which
        // satisfies the non-null Any return type.
        val unit = Unit
        return when (classId) {
            // Returns the argument unchanged after checking it is a String. For example, "abc"
            // comes back as "abc".
            0 -> {
                (p1 as String)
            }

            // Marks the semantics node as a heading, which lets screen readers offer it in
            // heading-by-heading navigation.
            1 -> {
                (p1 as SemanticsConfiguration).heading()
                unit
            }

            // Makes the node a traversal group and gives it traversalIndex 1f. Siblings keep the
            // default index 0f, so a screen reader visits a sibling at 0f before this group at 1f,
            // and visits this group's children together.
            2 -> {
                (p1 as SemanticsConfiguration).isTraversalGroup = true
                p1.traversalIndex = 1f
                unit
            }

            // Sets no semantics properties and only checks the argument type. The node gets an
            // empty semantics block.
            3 -> {
                p1 as SemanticsConfiguration
                unit
            }

            // Like the branch above, this only casts and returns Unit, leaving the configuration
            // untouched.
            4 -> {
                p1 as SemanticsConfiguration
                unit
            }

            // The VideoItem is cast and then ignored, so this callback has no effect beyond the
            // type check.
            5 -> {
                p1 as VideoItem
                unit
            }

            // Reads the user info value out of its persistable wrapper and returns it.
            6 -> {
                (p1 as PersistableUserInfo).userInfo
            }

            // Reads the login value out of its persistable wrapper and returns it.
            7 -> {
                (p1 as PersistableUserLogin).login
            }

            // Registers the user feature. Because every definition is lazy, the textual order does
            // not matter. Dependencies are resolved only when a definition is first requested. The
            // string qualifiers must match exactly between producer and consumer, or resolution
            // fails at that first request.
            8 -> {
                p1 as Module
                // getAll() collects every definition registered for the constructor parameter's
                // type. The USER_INFO qualifier picks the named user-info store registered a few
                // lines below, not the PersistentUserInfo wrapper.
                p1.single(createdAtStart = false, definition = { params ->
                    UserDispatcherImpl(
                        postCreators = getAll(),
                        userInfo = get(StringQualifier("extension.user.USER_INFO"))
                    )
                }) bind UserDispatcher::class
                // The named LOGIN_INFO store is built from the Android context, so a Koin context
                // must have been set when it is first resolved.
                p1.single(qualifier = StringQualifier("extension.user.LOGIN_INFO"), createdAtStart = false, definition = { params ->
                    provideLoginInfoStore(androidContext())
                })
                // Wraps the LOGIN_INFO store. Because it is a single, all consumers share one
                // login wrapper over one store.
                p1.single(createdAtStart = false, definition = { params ->
                    PersistentUserLogin(dataStore = get(StringQualifier("extension.user.LOGIN_INFO")))
                })
                // Registers the USER_INFO store under the same qualifier that the user dispatcher
                // and the PersistentUserInfo wrapper below look up.
                p1.single(qualifier = StringQualifier("extension.user.USER_INFO"), createdAtStart = false, definition = { params ->
                    provideUserInfoStore(androidContext())
                })
                p1.single(createdAtStart = false, definition = { params ->
                    PersistentUserInfo(dataStore = get(StringQualifier("extension.user.USER_INFO")))
                })
                // Combines both persistent wrappers into one repository, exposed as UserRepository
                // so that consumers depend on the interface.
                p1.single(createdAtStart = false, definition = { params ->
                    UserRepositoryImpl(
                        userInfo = get<PersistentUserInfo>(),
                        userLogin = get<PersistentUserLogin>()
                    )
                }) bind UserRepository::class
                // Binding to PostCreate adds this instance to any getAll lookup for PostCreate,
                // alongside the announcing listener below. Both share the single UserRepository.
                p1.single(createdAtStart = false, definition = { params ->
                    TrackingLoginState(
                        userRepository = get<UserRepository>()
                    )
                }) bind PostCreate::class
                // A second PostCreate binding, so a getAll for PostCreate returns at least these
                // two user-state listeners from this module.
                p1.single(createdAtStart = false, definition = { params ->
                    AnnounceLoginState(
                        userRepository = get<UserRepository>()
                    )
                }) bind PostCreate::class
                unit
            }

            // Registers the web feature. Factory definitions build a new instance on every
            // request, and single definitions build one shared instance. The bridge is exposed as
            // JavaScriptInterface, so a fresh bridge is created for each request.
            9 -> {
                (p1 as Module).factory(definition = { params ->
                    OGWebBridge()
                }) bind JavaScriptInterface::class
                // Both event dispatchers are singles, so every listener and sender works with the
                // same dispatcher instance. Each one is handed whatever getAll resolves for its
                // constructor parameter.
                p1.single(createdAtStart = false, definition = { params ->
                    ShopEventDispatcherImpl(postCreators = getAll())
                }) bind ShopEventDispatcher::class
                p1.single(createdAtStart = false, definition = { params ->
                    WebBridgeEventDispatcherImpl(postCreators = getAll())
                }) bind WebBridgeEventDispatcher::class
                // The parser gets its Json instance from the graph, so some module must register a
                // Json definition before this factory is used.
                p1.factory(definition = { params ->
                    WebBridgeEventParser(json = get())
                })
                // Bound as WebFragmentViewModel, so screens asking for the generic web view model
                // receive this implementation, newly built on every request.
                p1.factory(definition = { params ->
                    BlossomWebFragmentViewModel(
                        configuration = get<ConfigurationRepository>(),
                        localization = get(),
                        positionCache = get()
                    )
                }) bind WebFragmentViewModel::class
                // Bound to ElementCatalogContributorImpl. A getAll lookup for that type includes
                // this contributor together with the gallery and inbox contributors registered in
                // later branches.
                p1.factory(definition = { params ->
                    WebUIComponentElementCatalogContributor()
                }) bind ElementCatalogContributorImpl::class
                p1.factory(definition = { params ->
                    UrlToTitleMapping(
                        configuration = get<ConfigurationRepository>(),
                        localization = get()
                    )
                })
                // Every constructor argument is resolved at creation time, so each of the five
                // types must be registered somewhere in the loaded modules.
                p1.factory(definition = { params ->
                    WebDialogWebViewModel(
                        ltmSource = get(),
                        nuggetProvider = get(),
                        navigationState = get(),
                        urlHandler = get<UrlHandler>(),
                        configRepo = get<ConfigurationRepository>()
                    )
                })
                // BannerProvider takes its repository from whichever definition matches its
                // constructor parameter type.
                p1.factory(definition = { params ->
                    BannerProvider(repository = get())
                })
                unit
            }

            // Adds the top app bar spec to the catalog under the explicit id "web_topAppBar". The
            // gallery and inbox registrations below pass a null id instead.
            10 -> {
                p1 as MutableElementCatalog
                p1.addCatalogRegistration<TopAppBarSpec>(
                    id = "web_topAppBar",
                    registerScope = `ComposableSingletons$WebUIComponentElementCatalogContributorKt`.`lambda$_444698812`,
                )
                unit
            }

            // Checks that the argument is an Int and returns it boxed, for example 3 in and 3 out.
            11 -> {
                p1 as Int
                p1
            }

            // AirshipProvider needs an Application from the graph. Branch 13 provides it by
            // registering androidApplication() as a single.
            12 -> {
                (p1 as Module).single(createdAtStart = false, definition = { params ->
                    AirshipProvider(application = get<Application>())
                })
                unit
            }

            // Registers the base services: platform objects, cache and crash-report stores, tenant
            // handling, configuration and performance. The string qualifiers pair named stores
            // with their consumers, such as "cache" and "crash_report" for CachingLocalDataSource,
            // and "tenant_id" and "environment" for TenantIdLocalDataSource.
            13 -> {
                p1 as Module
                // Exposes the Android Application as a single so plain get<Application>() calls
                // elsewhere can resolve it.
                p1.single(createdAtStart = false, definition = { params ->
                    androidApplication()
                })
                p1.factory(definition = { params ->
                    DefaultAppCompatDelegateProvider()
                })
                p1.single(createdAtStart = false, definition = { params ->
                    FirebaseRepository(androidContext())
                })
                // ActivityListener receives whatever resolves for its constructor parameter. The
                // DefaultAppCompatDelegateProvider factory above is available in the graph for
                // that lookup.
                p1.single(createdAtStart = false, definition = { params ->
                    ActivityListener(
                        appCompatDelegate = get()
                    )
                })
                p1.single(createdAtStart = false, definition = { params ->
                    NetworkStateRepository()
                })
                // Both named stores below are singles, so every CachingLocalDataSource lookup
                // reuses the same cache and crash-report stores.
                p1.single(qualifier = StringQualifier("cache"), createdAtStart = false, definition = { params ->
                    provideCacheStore(androidContext())
                })
                p1.single(qualifier = StringQualifier("crash_report"), createdAtStart = false, definition = { params ->
                    provideCrashReportDataStore(androidContext())
                })
                p1.single(createdAtStart = false, definition = { params ->
                    CachingLocalDataSource(
                        cache = get(StringQualifier("cache")),
                        crashReport = get(StringQualifier("crash_report"))
                    )
                })
                // A factory over a shared single, so each repository instance is new while the
                // cached data source underneath is shared.
                p1.factory(definition = { params ->
                    LocalStorageCachingRepository(
                        cachingLocal = get<CachingLocalDataSource>()
                    )
                })
                p1.factory(definition = { params ->
                    SystemLocaleTenantMapping(
                        configurationRepository = get<ConfigurationRepository>()
                    )
                })
                p1.factory(definition = { params ->
                    TenantHostAssociationProvider(
                        tenants = get<TenantRepository>()
                    )
                })
                // Registers a named application job as a single, so every lookup of
                // "application_job" gets the same instance.
                p1.single(qualifier = StringQualifier("application_job"), createdAtStart = false, definition = { params ->
                    provideApplicationJob()
                })
                p1.single(createdAtStart = false, definition = { params ->
                    AssetsFilesTenantsProvider(androidContext())
                })
                p1.single(qualifier = StringQualifier("environment"), createdAtStart = false, definition = { params ->
                    provideEnvironmentDataStore(androidContext())
                })
                p1.single(qualifier = StringQualifier("tenant_id"), createdAtStart = false, definition = { params ->
                    provideTenantIdDataStore(androidContext())
                })
                // The local tenant source reads the tenant id and environment stores through their
                // qualifiers. Renaming either qualifier in one place only would break resolution.
                p1.single(createdAtStart = false, definition = { params ->
                    TenantIdLocalDataSource(
                        tenantId = get(StringQualifier("tenant_id")),
                        environment = get(StringQualifier("environment"))
                    )
                })
                // TenantRepository combines bundled asset tenants, the Json instance and the
                // locally stored tenant id. Tenant mapping and host association above resolve it
                // lazily.
                p1.single(createdAtStart = false, definition = { params ->
                    TenantRepository(
                        assetsProvider = get<AssetsFilesTenantsProvider>(),
                        json = get(),
                        localTenants = get<TenantIdLocalDataSource>()
                    )
                })
                // This contributor and the one below are both bound to ConfigurationContributor,
                // so the getAll in ConfigurationRepository receives both of them.
                p1.single(createdAtStart = false, definition = { params ->
                    TenantConfigurationContributor(
                        repository = get<TenantRepository>(),
                        localization = get()
                    )
                }) bind ConfigurationContributor::class
                p1.single(createdAtStart = false, definition = { params ->
                    BaseTenantsFileConfigurationContributor()
                }) bind ConfigurationContributor::class
                // ConfigurationRepository collects every ConfigurationContributor when it is first
                // built. Contributors registered by modules loaded after that point are not seen
                // by this single.
                p1.single(createdAtStart = false, definition = { params ->
                    ConfigurationRepository(
                        configurationContributors = getAll<ConfigurationContributor>(),
                        json = get(),
                        localization = get(),
                        loader = get()
                    )
                })
                p1.single(createdAtStart = false, definition = { params ->
                    DefaultUserFacingTenantsProvider(
                        tenantSource = get<TenantRepository>(),
                        configurationRepository = get<ConfigurationRepository>()
                    )
                })
                // getSystemService returns a nullable Any, so the cast fails if the service is
                // absent. Otherwise the same AccessibilityManager is shared as a single.
                p1.single(createdAtStart = false, definition = { params ->
                    androidContext().getSystemService(Context.ACCESSIBILITY_SERVICE)
                            as AccessibilityManager
                })
                // crashAndAnalytics asks for a single PostCreate, while other modules register
                // several PostCreate bindings. Which one is returned depends on Koin's resolution
                // of that type.
                p1.single(createdAtStart = false, definition = { params ->
                    Performance(
                        performanceConfiguration = get(),
                        crashAndAnalytics = get<PostCreate>()
                    )
                })
                // Two factories are bound to PerformanceService. getAll returns both the
                // Firebase-backed and the log-backed service, each newly built.
                p1.factory(definition = { params ->
                    FirebasePerformanceService()
                }) bind PerformanceService::class
                p1.factory(definition = { params ->
                    LogPerformanceService()
                }) bind PerformanceService::class
                unit
            }

            // Formats a thread as its name, a colon, then its state. For example, the main thread
            // while running gives "main: RUNNABLE".
            14 -> {
                "${(p1 as Thread).name}: ${p1.state}"
            }

            // This and the next three branches forward the cast argument to KoinInitializer
            // helpers and return their results unchanged.
            15 -> KoinInitializer.`_init__$lambda_2$lambda_1$lambda_0`(p1 as KoinModuleContributor)
            16 -> KoinInitializer.`_init__$lambda_4$lambda_3$lambda_2`(p1 as String)
            17 -> KoinInitializer.`_init__$lambda_6$lambda_5$lambda_4`(p1 as Class<*>)
            18 -> KoinInitializer.`_init__$lambda_8$lambda_7$lambda_6`(p1 as Class<*>)
            // Configures a permissive JSON format. Unknown keys are skipped, so {"a":1,"x":2}
            // decodes into a class with only a. Lenient mode accepts non-strict input such as
            // unquoted strings. Null properties are left out of the output, and default-valued
            // properties are still written.
            19 -> {
                (p1 as JsonBuilder).isLenient = true
                p1.ignoreUnknownKeys = true
                p1.explicitNulls = false
                p1.encodeDefaults = true
                unit
            }

            // Turns on indented output. It touches nothing else, so other builder settings keep
            // their defaults unless set elsewhere.
            20 -> {
                (p1 as JsonBuilder).prettyPrint = true
                unit
            }

            // Forward navigation slides the new screen in from the right while the old one leaves
            // to the left. Popping reverses both directions.
            21 -> {
                (p1 as AnimBuilder).run {
                    enter = R.anim.slide_in_right
                    exit = R.anim.slide_out_left
                    popEnter = R.anim.slide_in_left
                    popExit = R.anim.slide_out_right
                }
                unit
            }

            // Registers the checkout feature. CheckoutCompletedCoordinator takes checkoutActivity
            // from the injection parameters, so callers must pass it, for example with
            // parametersOf, or creation fails.
            22 -> {
                p1 as Module
                p1.factory(definition = { params ->
                    CheckoutCompletedCoordinator(
                        nuggetProvider = get(),
                        pageTrackingService = get(),
                        eventTrackingService = get(),
                        checkoutActivity = params.get(),
                    )
                })
                p1.factory(definition = { params ->
                    CheckoutActivityViewModel()
                })
                p1.single(createdAtStart = false, definition = { params ->
                    CheckoutNavigator(navigationDispatcher = get())
                })
                // The back callback resolves CheckoutNavigator each time it is invoked, not at
                // construction. Since the navigator is a single, every invocation reaches the same
                // instance.
                p1.factory(definition = { params ->
                    CheckoutWebFragmentViewModel(
                        assembler = get(),
                        configuration = get<ConfigurationRepository>(),
                        dispatcher = get<ShopEventDispatcher>(),
                        navigationState = get(),
                        nuggetProvider = get(),
                        localization = get(),
                        positionCache = get(),
                        back = {
                            get<CheckoutNavigator>().goBack()
                        },
                    )
                })
                // Bound to UrlHandler and, in the next definition, NavGraphContributor, so getAll
                // lookups for those types include checkout alongside download, gallery and inbox.
                p1.factory(definition = { params ->
                    CheckoutUrlHandler(checkoutSource = get())
                }) bind UrlHandler::class
                p1.factory(definition = { params ->
                    CheckoutNavGraphContributor()
                }) bind NavGraphContributor::class
                unit
            }

            // Registers the download feature. The nav graph contributor and URL handler are
            // singles here, while the inbox branch registers its nav graph contributor as a
            // factory.
            23 -> {
                (p1 as Module).single(createdAtStart = false, definition = { params ->
                    DownloadNavGraphContributor()
                }) bind NavGraphContributor::class
                p1.single(createdAtStart = false, definition = { params ->
                    DownloadUrlHandler(source = get())
                }) bind UrlHandler::class
                // One DownloadRepository shared across the app, while each DownloadViewModel below
                // is built fresh around it.
                p1.single(createdAtStart = false, definition = { params ->
                    DownloadRepository(context = androidContext())
                })
                p1.factory(definition = { params ->
                    DownloadViewModel(downloadRepository = get<DownloadRepository>())
                })
                unit
            }

            // Registers the gallery nav graph contributor as a single bound to
            // NavGraphContributor.
            24 -> {
                (p1 as Module).single(createdAtStart = false, definition = { params ->
                    GalleryNavGraphContributor()
                }) bind NavGraphContributor::class
                // Each injection of AtomicInt gets a new counter starting at 0, so counters are
                // never shared between consumers.
                p1.factory(definition = { params ->
                    AtomicInt(0)
                })
                p1.factory(definition = { params ->
                    GalleryElementCatalogContributor(
                        config = get<ConfigurationRepository>()
                    )
                }) bind ElementCatalogContributorImpl::class
                unit
            }

            // Registers the gallery loading and page indicator specs with null ids. Each
            // registration uses its own composable scope.
            25 -> {
                (p1 as MutableElementCatalog).run {
                    addCatalogRegistration<GalleryLoadingIndicatorSpec>(
                        id = null,
                        registerScope = `ComposableSingletons$GalleryLoadingIndicatorKt`.`_lambda$_1748684745`,
                    )
                    addCatalogRegistration<GalleryPageIndicatorSpec>(
                        id = null,
                        registerScope = `ComposableSingletons$GalleryPageIndicatorKt`.`_lambda$_1676999498`,
                    )
                }
                unit
            }

            // Both inbox data definitions are singles, so the Airship inbox source and the
            // repository over it are each created once.
            26 -> {
                (p1 as Module)
                p1.single(createdAtStart = false, definition = { params ->
                    AirshipInboxDataSource()
                })
                p1.single(createdAtStart = false, definition = { params ->
                    InboxRepository(airshipInbox = get<AirshipInboxDataSource>())
                })
                unit
            }

            // Registers the inbox UI. InboxNavigator resolves InboxUrls, which resolves
            // ConfigurationRepository, so all three must be reachable when a navigator is
            // requested.
            27 -> {
                p1 as Module
                p1.factory(definition = { params ->
                    InboxNavGraphContributor()
                }) bind NavGraphContributor::class
                p1.factory(definition = { params ->
                    InboxUrls(configuration = get<ConfigurationRepository>())
                })
                p1.factory(definition = { params ->
                    InboxNavigator(
                        navigationDispatcher = get(),
                        inboxUrls = get<InboxUrls>()
                    )
                })
                // The URL handler is a single over the shared InboxRepository and joins the
                // UrlHandler collection used with the checkout and download handlers.
                p1.single(createdAtStart = false, definition = { params ->
                    InboxUrlHandler(inbox = get<InboxRepository>())
                }) bind UrlHandler::class
                // Each overview view model is built fresh and shares the single InboxRepository
                // with the message view model below.
                p1.factory(definition = { params ->
                    InboxOverviewViewModel(
                        downloadSource = get(),
                        inbox = get<InboxRepository>(),
                        internalURiSource = get(),
                        pageTrackingService = get(),
                    )
                })
                p1.factory(definition = { params ->
                    InboxMessageViewModel(
                        downloadSource = get(),
                        urlOpenerSource = get(),
                        inbox = get<InboxRepository>(),
                    )
                })
                p1.factory(definition = { params ->
                    InboxElementCatalogContributor()
                }) bind ElementCatalogContributorImpl::class
                unit
            }

            // Registers three inbox specs with null ids, each paired with its own composable
            // scope.
            28 -> {
                (p1 as MutableElementCatalog).run {
                    addCatalogRegistration<InboxInfoIllustrationSpec>(
                        id = null,
                        registerScope = `ComposableSingletons$InboxElementCatalogContributorKt`.`_lambda$_929420255`,
                    )
                    addCatalogRegistration<InboxMessageOverviewSpec>(
                        id = null,
                        registerScope = `ComposableSingletons$MessagesOverviewKt`.`lambda$344299370`,
                    )
                    addCatalogRegistration<InboxInfoScreenSpec>(
                        id = null,
                        registerScope = `ComposableSingletons$InboxInfoScreenKt`.`lambda$309952521`,
                    )
                }
                unit
            }

            else -> {
                (p1 as SemanticsConfiguration).contentDescription = ""
                // Any classId not matched above, negative values included, reaches this branch.
                // The preceding line sets an empty content description on the semantics
                // configuration before returning Unit.
                unit
            }
        }
    }
}
