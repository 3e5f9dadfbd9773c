/*
 * Declares the ui layer's Koin definitions inside a getter, so each read of uiKoinModule builds a
 * new Module that holds the same definitions. Several objects take their configuration from
 * ConfigurationRepository.getConfigFlow. Some take that flow as it is. Others turn it into a
 * StateFlow with stateIn, which starts from a default built by createInstance. Catalog
 * contributors, tracking services and app update providers are bound to a shared type and gathered
 * with getAll, and distinctBy then keeps one of each class. TrackingServices is built as soon as
 * Koin starts.
 */
package com.ralnenix.ogkit.ui

import org.koin.core.qualifier.TypeQualifier
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import com.ralnenix.ogkit.base.coroutines.getCoroutineScope
import com.ralnenix.ogkit.tracking.api.TrackingServices
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.review.ReviewManagerFactory
import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.appkit.l10n.OGL10nImplDelegate
import com.ralnenix.ogkit.base.configuration.ConfigurationRepository
import com.ralnenix.ogkit.base.configuration.getConfigFlow
import com.ralnenix.ogkit.base.datastore.jsonDataStore
import com.ralnenix.ogkit.review.AppReviewCheckoutCompletedHandler
import com.ralnenix.ogkit.review.AppReviewPermission
import com.ralnenix.ogkit.review.AppReviewUrlHandler
import com.ralnenix.ogkit.review.CoolDownPermission
import com.ralnenix.ogkit.review.PlayStoreInAppReview
import com.ralnenix.ogkit.review.ReviewFeatureConfiguration
import com.ralnenix.ogkit.sharing.Sharing
import com.ralnenix.ogkit.splash.SplashDeepLinkProvider
import com.ralnenix.ogkit.splash.SplashViewModel
import com.ralnenix.ogkit.tenantselection.TenantSelectionDialogLambda
import com.ralnenix.ogkit.tenantselection.TenantSelectionDialogSpec
import com.ralnenix.ogkit.tenantselection.TenantSelectionElementCatalogContributor
import com.ralnenix.ogkit.tenantselection.TenantSelectionViewModel
import com.ralnenix.ogkit.tracking.api.TrackingDealer
import com.ralnenix.ogkit.tracking.api.TrackingFeatureConfiguration
import com.ralnenix.ogkit.tracking.api.TrackingService
import com.ralnenix.ogkit.tracking.api.consent.TrackingConsent
import com.ralnenix.ogkit.tracking.api.consent.TrackingConsentLocalDataSource
import com.ralnenix.ogkit.tracking.api.consent.TrackingConsentState
import com.ralnenix.ogkit.ui.catalog.ElementCatalogContributorImpl
import com.ralnenix.ogkit.ui.catalog.elements.SwitchSpec
import com.ralnenix.ogkit.ui.catalog.elements.switchLambda
import com.ralnenix.ogkit.ui.catalog.MutableElementCatalog
import com.ralnenix.ogkit.ui.catalog.elements.ButtonElementCatalogContributor
import com.ralnenix.ogkit.ui.catalog.elements.ListItemCatalogContributor
import com.ralnenix.ogkit.ui.catalog.elements.SwitchElementCatalogContributor
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarCatalogContributor
import com.ralnenix.ogkit.ui.catalog.elements.appbar.CatalogAppBarLambda
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarActionSpec
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarNavigationIconSpec
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarSpec
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarTitleSpec
import com.ralnenix.ogkit.ui.catalog.elements.ListItemSpec
import com.ralnenix.ogkit.ui.catalog.elements.PrimaryButtonSpec
import com.ralnenix.ogkit.ui.catalog.elements.SecondaryButtonSpec
import com.ralnenix.ogkit.ui.catalog.elements.TertiaryButtonSpec
import com.ralnenix.ogkit.ui.catalog.elements.listItemLambda
import com.ralnenix.ogkit.ui.catalog.elements.primaryButtonLambda
import com.ralnenix.ogkit.ui.catalog.elements.secondaryButtonLambda
import com.ralnenix.ogkit.ui.catalog.elements.tertiaryButtonLambda
import com.ralnenix.blossom.ui.theme.ogtheme.SunshineOGThemeConfiguration
import com.ralnenix.ogkit.ui.theme.OGThemeConfiguration
import com.ralnenix.ogkit.ui.util.AccessibilityAnnouncer
import com.ralnenix.ogkit.update.AppUpdateElementCatalogContributor
import com.ralnenix.ogkit.update.AppUpdateFeatureConfiguration
import com.ralnenix.ogkit.update.AppUpdateIcon
import com.ralnenix.ogkit.update.AppUpdateProvider
import com.ralnenix.ogkit.update.AppUpdateRepository
import com.ralnenix.ogkit.update.AppUpdateViewModel
import com.ralnenix.ogkit.update.ForceUpdateIconSpec
import com.ralnenix.ogkit.update.external.FeatureConfigAppUpdateProvider
import com.ralnenix.ogkit.update.inapp.InAppUpdateRepository
import kotlin.reflect.full.createInstance
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The koin module that carries the dependency bindings (service locator definitions) of the ui layer.
 * A new module is built on every access.
 */
internal val uiKoinModule: Module
    get() = module {

        single {
            // androidContext() throws unless Koin was started with an Android context, so this
            // single can only resolve once androidContext has been set.
            OGL10nImplDelegate(androidContext())
        }.bind<OGL10n>()

        single {
            ReviewManagerFactory.create(get())
        }

        single<DataStore<Preferences>>(named("coolDownAppReviewPermission")) {
            // DataStore allows only one active instance per file in a process, and the single
            // keeps it to one. The named qualifier keeps this Preferences store apart from any
            // other DataStore<Preferences> definition.
            PreferenceDataStoreFactory.create(
                produceFile = { androidContext().preferencesDataStoreFile("coolDownAppReviewPermission") },
            )
        }

        // Each resolution builds a new CoolDownPermission and starts a new eager stateIn
        // collection on the shared scope. That collection keeps running until the scope is
        // cancelled or the upstream completes.
        factory<AppReviewPermission> {
            CoolDownPermission(
                dataStore = get(qualifier = named("coolDownAppReviewPermission")),
                config = get<ConfigurationRepository>().getConfigFlow<ReviewFeatureConfiguration>()
                    .stateIn(getCoroutineScope(), SharingStarted.Eagerly, ReviewFeatureConfiguration::class.createInstance()),
            )
        }

        // This is a single, so its permission get() runs once and it keeps one CoolDownPermission
        // for its whole lifetime. Its config is the flow from getConfigFlow without any stateIn
        // default.
        single<PlayStoreInAppReview> {
            PlayStoreInAppReview(
                reviewManager = get(),
                coroutineScope = getCoroutineScope(),
                activityListener = get(),
                permission = get(),
                config = get<ConfigurationRepository>().getConfigFlow<ReviewFeatureConfiguration>(),
            )
        }

        single<StateFlow<ReviewFeatureConfiguration>>(named("checkoutCompletedReviewConfig")) {
            // The name is needed because Koin keys a definition by its erased class. An
            // unqualified StateFlow single could clash with any other StateFlow definition.
            get<ConfigurationRepository>().getConfigFlow<ReviewFeatureConfiguration>()
                .stateIn(getCoroutineScope(), SharingStarted.Eagerly, ReviewFeatureConfiguration::class.createInstance())
        }

        // This is also a factory, but every instance shares one eager collection of the review
        // config. It begins from the createInstance default until the first emission.
        factory<AppReviewCheckoutCompletedHandler> {
            AppReviewCheckoutCompletedHandler(
                appReview = get(),
                config = get<StateFlow<ReviewFeatureConfiguration>>(named("checkoutCompletedReviewConfig")),
            )
        }

        single<AppReviewUrlHandler> {
            // This handler builds its own eager StateFlow rather than using the named one above.
            // Once both handlers exist, the same review config is therefore collected twice.
            AppReviewUrlHandler(
                appReview = get(),
                config = get<ConfigurationRepository>().getConfigFlow<ReviewFeatureConfiguration>()
                    .stateIn(getCoroutineScope(), SharingStarted.Eagerly, ReviewFeatureConfiguration::class.createInstance()),
                coroutineScope = getCoroutineScope(),
            )
        }

        factory {
            // Each request builds a new Sharing around whatever activityListener the container
            // resolves at that moment.
            Sharing(
                activityListener = get(),
            )
        }

        factory {
            SplashDeepLinkProvider(
                get(),
            )
        }

        viewModel {
            // Koin creates viewModel definitions through the requesting owner's ViewModelStore.
            // The same owner therefore gets the same instance back across configuration changes.
            SplashViewModel(
                config = get(),
                sessionRepository = get(),
                activityListener = get(),
                splashDeepLinkProvider = get(),
                performance = get(),
            )
        }

        viewModel {
            // Order inside a module does not matter. Each get() resolves only when the view model
            // is built, so dependencies declared further down are found.
            TenantSelectionViewModel(
                defaultUserFacingTenantsProvider = get(),
                tenantRepository = get(),
                trackingDealer = get(),
            )
        }

        // Binding to ElementCatalogContributorImpl puts this contributor into the getAll list at
        // line 244. Being a factory, each getAll call creates a fresh instance.
        // It registers the tenant selection dialog renderer.
        factory {
            // The as cast requires the catalog argument to be a MutableElementCatalog. Any other
            // implementation fails here with a ClassCastException.
            TenantSelectionElementCatalogContributor { catalog ->
                (catalog as MutableElementCatalog).register<TenantSelectionDialogSpec>(TenantSelectionDialogLambda)
                // The explicit Unit makes the lambda return Unit, whatever register returns.
                Unit
            }
        }.bind<ElementCatalogContributorImpl>()

        // Qualified by its content type: Koin keys a definition by its erased class, so an
        // unqualified DataStore would be replaced by (or replace) another module's store.
        single<DataStore<TrackingConsentState>>(TypeQualifier(TrackingConsentState::class)) {
            jsonDataStore(
                androidContext(),
                "TrackingConsentState",
                TrackingConsentState(false, emptyMap()),
            )
        }

        single {
            // This qualifier must match the TypeQualifier on the DataStore single above. Otherwise
            // no definition is found and resolution fails.
            TrackingConsentLocalDataSource(
                dataStore = get(TypeQualifier(TrackingConsentState::class)),
            )
        }

        single {
            TrackingConsent(
                coroutineScope = getCoroutineScope(),
                trackingConsentLocalDataSource = get(),
            )
        }

        single<TrackingDealer> {
            // The tracking config starts as TrackingFeatureConfiguration's createInstance default
            // and changes on the first emission. createInstance needs a constructor with no
            // parameters or only optional ones; without one it throws as soon as this single is
            // resolved.
            TrackingDealer(
                coroutineScope = getCoroutineScope(),
                consent = get(),
                trackingConfig = get<ConfigurationRepository>().getConfigFlow<TrackingFeatureConfiguration>()
                    .stateIn(getCoroutineScope(), SharingStarted.Eagerly, TrackingFeatureConfiguration::class.createInstance()),
            )
        }

        // one service per implementation class; built when Koin starts, as building it starts the
        // services (nothing else asks for them)
        single(createdAtStart = true) {
            // getAll returns every definition bound to TrackingService, and distinctBy keeps the
            // first instance of each runtime class. For example, [A, B, A2], where A and A2 share
            // a class, becomes [A, B].
            TrackingServices(getAll<TrackingService>().distinctBy { it::class })
        }

        // The app's theme configuration; the bind lets OGThemeProvider obtain it by asking for
        // OGThemeConfiguration.
        single<SunshineOGThemeConfiguration> {
            // The bind makes both lookup types return this one instance, so
            // SunshineOGThemeConfiguration and OGThemeConfiguration never hold different objects.
            SunshineOGThemeConfiguration(get())
        }.bind<OGThemeConfiguration>()

        single<ComposeThemeProvider> {
            // Only ComposeThemeProvider is registered. A request for OGThemeProvider by its own
            // class finds no definition.
            OGThemeProvider(get())
        }

        single<AccessibilityAnnouncer> {
            // An AccessibilityManager definition and a Context definition must both be resolvable
            // the first time this single is requested.
            AccessibilityAnnouncer(accessibilityManager = get(), context = get())
        }

        // The contributor is declared under its own type and also bound to
        // ElementCatalogContributorImpl, so the catalog's getAll picks it up. Because it is a
        // factory, each lookup builds a new contributor.
        factory<SwitchElementCatalogContributor> {
            SwitchElementCatalogContributor { catalog ->
                (catalog as MutableElementCatalog).register<SwitchSpec>(switchLambda)
                Unit
            }
        }.bind<ElementCatalogContributorImpl>()

        factory<ButtonElementCatalogContributor> {
            ButtonElementCatalogContributor { catalog ->
                (catalog as MutableElementCatalog).register<PrimaryButtonSpec>(primaryButtonLambda)
                // The cast on the line above smart-casts catalog to MutableElementCatalog, so
                // these register calls need no cast of their own.
                catalog.register<SecondaryButtonSpec>(secondaryButtonLambda)
                catalog.register<TertiaryButtonSpec>(tertiaryButtonLambda)
                // One contributor covers all three button specs, and each spec type gets its own
                // renderer lambda.
                Unit
            }
        }.bind<ElementCatalogContributorImpl>()

        factory<ListItemCatalogContributor> {
            ListItemCatalogContributor { catalog ->
                (catalog as MutableElementCatalog).register<ListItemSpec>(listItemLambda)
                // The Unit return matches the other contributor lambdas.
                Unit
            }
        }.bind<ElementCatalogContributorImpl>()

        factory<TopAppBarCatalogContributor> {
            TopAppBarCatalogContributor { catalog ->
                (catalog as MutableElementCatalog).register<TopAppBarTitleSpec>(CatalogAppBarLambda.TitleInstance)
                // The four top app bar spec types each map to a different CatalogAppBarLambda
                // member, and every contributor instance registers the same members.
                catalog.register<TopAppBarNavigationIconSpec>(CatalogAppBarLambda.NavigationIconInstance)
                catalog.register<TopAppBarActionSpec>(CatalogAppBarLambda.ActionInstance)
                catalog.register<TopAppBarSpec>(CatalogAppBarLambda.TopAppBarInstance)
                Unit
            }
        }.bind<ElementCatalogContributorImpl>()

        // one contributor per implementation class
        single<MutableElementCatalog> {
            // This runs once, with the contributors that getAll finds at first resolution. A
            // contributor loaded from another module after that point never reaches this catalog.
            // distinctBy keeps the first of each class, and ArrayList copies the result into a
            // list that can be changed.
            MutableElementCatalog(ArrayList(getAll<ElementCatalogContributorImpl>().distinctBy { it::class }))
        }

        viewModel<AppUpdateViewModel> {
            // config is passed as the flow from getConfigFlow. No initial value is supplied here,
            // unlike the stateIn bindings.
            AppUpdateViewModel(
                inAppUpdateRepository = get(),
                config = get<ConfigurationRepository>().getConfigFlow<AppUpdateFeatureConfiguration>(),
                res = get(),
            )
        }

        single<AppUpdateManager> {
            // get() supplies the Context that AppUpdateManagerFactory.create takes.
            AppUpdateManagerFactory.create(get())
        }

        single<InAppUpdateRepository> {
            InAppUpdateRepository(
                appUpdateManager = get(),
                config = get<ConfigurationRepository>().getConfigFlow<AppUpdateFeatureConfiguration>(),
            )
        }

        single<FeatureConfigAppUpdateProvider> {
            // The bind to AppUpdateProvider puts this provider into AppUpdateRepository's getAll.
            // Because it is a single, every such lookup gets the same instance.
            FeatureConfigAppUpdateProvider(
                config = get<ConfigurationRepository>().getConfigFlow<AppUpdateFeatureConfiguration>(),
            )
        }.bind<AppUpdateProvider>()

        // one provider per implementation class
        factory<AppUpdateRepository> {
            // Each resolution rebuilds the provider list. Providers defined as singles, such as
            // FeatureConfigAppUpdateProvider, are still the same objects every time.
            AppUpdateRepository(
                appUpdateProviders = ArrayList(getAll<AppUpdateProvider>().distinctBy { it::class }),
                featureConfig = get<ConfigurationRepository>().getConfigFlow<AppUpdateFeatureConfiguration>(),
            )
        }

        // The update screen's illustration (ForceUpdateIcon).
        factory {
            // The registered renderer builds an AppUpdateIcon from whichever ForceUpdateIconSpec
            // the catalog is asked to render.
            AppUpdateElementCatalogContributor { catalog ->
                (catalog as MutableElementCatalog).register<ForceUpdateIconSpec> { spec -> AppUpdateIcon(spec) }
                Unit
            }
        }.bind<ElementCatalogContributorImpl>()
    }
