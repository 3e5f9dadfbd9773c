/*
 * Runs one of twenty-nine or more small argument-taking actions picked by the classId fixed at
 * construction, so one class can serve as many different callbacks. Most branches take a Koin
 * Module and register definitions in it. Others set Compose semantics properties on a node, add
 * element builders to a MutableElementCatalog, or return an updated copy of a push screen state.
 * Each branch casts the untyped argument to the type it expects, so the caller must pair each
 * classId with the matching argument type. Any classId not matched explicitly, including negative
 * ones, falls through to the tracking registrations at the end.
 */
package com.ralnenix.ogkit.push.ui

import android.content.Context
import android.webkit.CookieManager
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.semantics.traversalIndex
import androidx.datastore.core.DataStore
import com.google.android.material.chip.`ChipGroup$2`
import com.google.android.play.core.review.zzd
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.tenant.Tenant
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationController
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationUrlHandler
import com.ralnenix.ogkit.bottomNavigation.navigation.TabInfoProvider
import com.ralnenix.ogkit.checkout.completed.CheckoutCompletedHandler
import com.ralnenix.ogkit.gallery.`GalleryPagerKt$$ExternalSyntheticLambda4` as NavigationDefinition
import com.ralnenix.ogkit.navigation.ARUrlHandler
import com.ralnenix.ogkit.navigation.DeeplinkListener
import com.ralnenix.ogkit.navigation.DeeplinkListenerImpl
import com.ralnenix.ogkit.navigation.DefaultCustomTabUrlHandler
import com.ralnenix.ogkit.navigation.ExternalDefaultAppSchemeUrlHandler
import com.ralnenix.ogkit.navigation.ExternalWebUrlHandler
import com.ralnenix.ogkit.navigation.InternalAppSchemeUrlHandler
import com.ralnenix.ogkit.navigation.NavGraphContributor
import com.ralnenix.ogkit.navigation.NavigationViewModel
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.navigation.TabInvalidator
import com.ralnenix.ogkit.navigation.TenantChangeUrlHandler
import com.ralnenix.ogkit.navigation.UrlHandler
import com.ralnenix.ogkit.network.BasicAuthNetworkInterceptorContributor
import com.ralnenix.ogkit.network.DefaultSessionProvider
import com.ralnenix.ogkit.network.NetworkHeaderProvider
import com.ralnenix.ogkit.network.NetworkInterceptorContributor
import com.ralnenix.ogkit.network.OkHttpClientProvider
import com.ralnenix.ogkit.network.RetrofitProvider
import com.ralnenix.ogkit.network.SessionRepository
import com.ralnenix.ogkit.network.SslOkHttpConfigurator
import com.ralnenix.ogkit.onboarding.OnboardingElementCatalogContributor
import com.ralnenix.ogkit.onboarding.OnboardingRepository
import com.ralnenix.ogkit.onboarding.OnboardingSplashContributor
import com.ralnenix.ogkit.onboarding.OnboardingViewModel
import com.ralnenix.ogkit.onboarding.elements.OnboardingBackground
import com.ralnenix.ogkit.onboarding.elements.OnboardingBackgroundSpec
import com.ralnenix.ogkit.onboarding.elements.OnboardingLocaleIndicator
import com.ralnenix.ogkit.onboarding.elements.OnboardingLocaleIndicatorSpec
import com.ralnenix.ogkit.onboarding.elements.OnboardingScreen
import com.ralnenix.ogkit.onboarding.elements.OnboardingScreenSpec
import com.ralnenix.ogkit.printing.Printing
import com.ralnenix.ogkit.push.`PushKoinModuleContributor$$ExternalSyntheticLambda1` as PushDefinition
import com.ralnenix.ogkit.push.data.HandleDisplayPushPromotionLayer
import com.ralnenix.ogkit.push.data.PushOptInLocalDataSource
import com.ralnenix.ogkit.push.data.PushOptInRepository
import com.ralnenix.ogkit.push.data.PushSystemDataSource
import com.ralnenix.ogkit.push.ui.navigation.PushNavGraphContributor
import com.ralnenix.ogkit.push.ui.navigation.PushNavigator
import com.ralnenix.ogkit.push.ui.pushoptin.CustomPromotionLayerDataRepository
import com.ralnenix.ogkit.push.ui.pushoptin.PushOptInContract
import com.ralnenix.ogkit.push.ui.pushoptin.PushOptInViewModel
import com.ralnenix.ogkit.push.ui.settings.PushSettingsContract
import com.ralnenix.ogkit.push.ui.settings.PushSettingsViewModel
import com.ralnenix.ogkit.review.AppReviewCheckoutCompletedHandler
import com.ralnenix.ogkit.review.AppReviewPermission
import com.ralnenix.ogkit.review.AppReviewUrlHandler
import com.ralnenix.ogkit.review.PlayStoreInAppReview
import com.ralnenix.ogkit.sharing.Sharing
import com.ralnenix.ogkit.splash.SplashContributor
import com.ralnenix.ogkit.splash.SplashDeepLinkProvider
import com.ralnenix.ogkit.splash.SplashViewModel
import com.ralnenix.ogkit.tenantselection.TenantSelectionDialog
import com.ralnenix.ogkit.tenantselection.TenantSelectionDialogSpec
import com.ralnenix.ogkit.tenantselection.TenantSelectionElementCatalogContributor
import com.ralnenix.ogkit.tenantselection.TenantSelectionViewModel
import com.ralnenix.ogkit.tracking.api.TrackingDealer
import com.ralnenix.ogkit.tracking.api.consent.TrackingConsent
import com.ralnenix.ogkit.tracking.api.consent.TrackingConsentLocalDataSource
import com.ralnenix.ogkit.ui.`UiKoinModuleContributor$$ExternalSyntheticLambda1` as UiDefinition
import com.ralnenix.ogkit.ui.catalog.ElementCatalogContributorImpl
import com.ralnenix.ogkit.ui.catalog.MutableElementCatalog
import io.ktor.http.openSystemSettings
import okhttp3.Authenticator
import okhttp3.CookieJar
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.bind
import retrofit2.Retrofit

// Bundles several small lambdas; classId selects which one invoke runs.
public class PushDialogsLambda(val classId: Int) : (Any?) -> Any {
    /**
     * The opt-in is needed because testTagsAsResourceId is an experimental Compose UI API. The
     * suppression covers the generic Definition casts below, which the compiler cannot check
     * because of type erasure.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?): Any {
        // The result is Unit for every branch except 19–21, which return a new state object, so a
        // caller that needs the state must cast the Any it gets back.
        return when (classId) {
            0 -> {
                // A Context must be passed for classId 0; any other argument throws
                // ClassCastException before openSystemSettings is reached, and whatever that call
                // returns is dropped in favour of Unit.
                openSystemSettings(p1 as Context)
                Unit
            }
            // Branches 1 and 2 behave identically: each assigns the literal shown as the content
            // description, replacing any description the node had.
            1 -> {
                (p1 as SemanticsPropertyReceiver).contentDescription = ""
                Unit
            }
            2 -> {
                (p1 as SemanticsPropertyReceiver).contentDescription = ""
                Unit
            }
            // Marks the node as a heading, so accessibility services can jump to it with heading
            // navigation; branches 10 and 16 do the same.
            3 -> {
                (p1 as SemanticsPropertyReceiver).heading()
                Unit
            }
            4 -> {
                // The type named in each Definition cast becomes the key Koin registers under. A
                // wrong cast only fails later, with ClassCastException, when the instance is
                // resolved.
                val module = p1 as Module
                // single keeps one shared Navigator per Koin container, while the factory entries
                // below build a new object on every lookup. Koin resolves lazily, so declaration
                // order does not have to follow dependency order.
                module.single(definition = NavigationDefinition(21) as Definition<Navigator>)
                module.factory(definition = NavigationDefinition(25) as Definition<NavigationViewModel>)
                // Binding DeeplinkListener lets callers ask for the interface and get this
                // implementation.
                module.factory(definition = NavigationDefinition(26) as Definition<DeeplinkListenerImpl>) bind DeeplinkListener::class
                // Six factory handlers here, plus the BottomNavigationUrlHandler singleton below,
                // are bound to UrlHandler, so a lookup of all UrlHandler instances returns each of
                // them. Branches 15 and 22 add more UrlHandler bindings to their own modules.
                module.factory(definition = NavigationDefinition(27) as Definition<TenantChangeUrlHandler>) bind UrlHandler::class
                module.factory(definition = NavigationDefinition(28) as Definition<ExternalWebUrlHandler>) bind UrlHandler::class
                module.factory(definition = NavigationDefinition(29) as Definition<InternalAppSchemeUrlHandler>) bind UrlHandler::class
                module.factory(definition = NavigationDefinition(17) as Definition<ARUrlHandler>) bind UrlHandler::class
                module.factory(definition = NavigationDefinition(18) as Definition<ExternalDefaultAppSchemeUrlHandler>) bind UrlHandler::class
                module.factory(definition = NavigationDefinition(19) as Definition<DefaultCustomTabUrlHandler>) bind UrlHandler::class
                // BottomNavigationController and TabInvalidator are singletons, so state they hold
                // is shared by every consumer, whereas TabInfoProvider is rebuilt on each request.
                module.single(definition = NavigationDefinition(20) as Definition<BottomNavigationController>)
                module.factory(definition = NavigationDefinition(22) as Definition<TabInfoProvider>)
                module.single(definition = NavigationDefinition(23) as Definition<TabInvalidator>)
                module.single(definition = NavigationDefinition(24) as Definition<BottomNavigationUrlHandler>) bind UrlHandler::class
                Unit
            }
            5 -> {
                val module = p1 as Module
                // Networking registrations: every entry here is a singleton, so each consumer
                // receives the same session, cookie, authenticator, OkHttp and Retrofit providers.
                module.single(definition = PushDefinition(3, 0.toByte()) as Definition<SessionRepository>)
                module.single(definition = PushDefinition(5, 0.toByte()) as Definition<DefaultSessionProvider>)
                module.single(definition = PushDefinition(6, 0.toByte()) as Definition<NetworkHeaderProvider>)
                module.single(definition = PushDefinition(7, 0.toByte()) as Definition<CookieManager>)
                module.single(definition = PushDefinition(8, 0.toByte()) as Definition<CookieJar>)
                module.single(definition = PushDefinition(9, 0.toByte()) as Definition<Authenticator>)
                module.single(definition = PushDefinition(10, 0.toByte()) as Definition<OkHttpClientProvider>)
                module.single(definition = PushDefinition(11, 0.toByte()) as Definition<RetrofitProvider>)
                // The number passed to PushDefinition differs for each entry; the trailing byte is
                // always zero in this class.
                module.single(definition = PushDefinition(1, 0.toByte()) as Definition<SslOkHttpConfigurator>)
                // Binding NetworkInterceptorContributor lets this contributor be found under that
                // interface as well as its own class.
                module.single(definition = PushDefinition(2, 0.toByte()) as Definition<BasicAuthNetworkInterceptorContributor>) bind NetworkInterceptorContributor::class
                // The Retrofit instance exists only inside a scope tied to a
                // BaseUrlFeatureConfiguration. It cannot be resolved from the root container, and
                // each scope gets its own instance.
                module.scope<BaseUrlFeatureConfiguration> {
                    scoped(definition = PushDefinition(4, 0.toByte()) as Definition<Retrofit>)
                }
                Unit
            }
            6 -> {
                val catalog = p1 as MutableElementCatalog
                // Each add maps a spec type to a lambda that builds the matching onboarding
                // element from a spec of that type.
                catalog.add<OnboardingBackgroundSpec> { spec -> OnboardingBackground(spec) }
                catalog.add<OnboardingLocaleIndicatorSpec> { spec -> OnboardingLocaleIndicator(spec) }
                catalog.add<OnboardingScreenSpec> { spec -> OnboardingScreen(spec) }
                Unit
            }
            7 -> {
                val module = p1 as Module
                // The qualifier keeps this DataStore apart from the other DataStore definitions in
                // this class, which use "push_opt_in", "coolDownAppReviewPermission" or no
                // qualifier.
                module.single(StringQualifier("onboarding_state"), definition = PushDefinition(12, 0.toByte()) as Definition<DataStore<*>>)
                module.single(definition = PushDefinition(13, 0.toByte()) as Definition<OnboardingRepository>)
                // OnboardingElementCatalogContributor is bound to ElementCatalogContributorImpl,
                // which branch 26 uses too, so lookups of all ElementCatalogContributorImpl
                // bindings collect both contributors.
                module.factory(definition = PushDefinition(14, 0.toByte()) as Definition<OnboardingElementCatalogContributor>) bind ElementCatalogContributorImpl::class
                // Bound as a SplashContributor singleton, so any code that gathers
                // SplashContributor bindings reaches the one shared onboarding instance.
                module.single(definition = PushDefinition(15, 0.toByte()) as Definition<OnboardingSplashContributor>) bind SplashContributor::class
                module.factory(definition = PushDefinition(16, 0.toByte()) as Definition<OnboardingViewModel>)
                Unit
            }
            8 -> {
                (p1 as SemanticsPropertyReceiver).isTraversalGroup = true
                p1.testTagsAsResourceId = true
                Unit
            }
            9 -> {
                (p1 as SemanticsPropertyReceiver).traversalIndex = 1f
                Unit
            }
            10 -> {
                (p1 as SemanticsPropertyReceiver).heading()
                Unit
            }
            11 -> {
                (p1 as SemanticsPropertyReceiver).testTag = "onboarding_button_login"
                Unit
            }
            12 -> {
                (p1 as SemanticsPropertyReceiver).testTag = "onboarding_button_register"
                Unit
            }
            13 -> {
                (p1 as SemanticsPropertyReceiver).testTag = "onboarding_button_goToShop"
                Unit
            }
            14 -> {
                val module = p1 as Module
                // Printing is a factory, so every request gets a new instance.
                module.factory(definition = PushDefinition(17, 0.toByte()) as Definition<Printing>)
                Unit
            }
            15 -> {
                val module = p1 as Module
                // Push feature registrations. The navigator, nav graph contributor, repositories
                // and dialog are single instances, while the view models and the two data sources
                // are rebuilt on each lookup.
                module.single(definition = PushDefinition(0, 0.toByte()) as Definition<PushNavigator>)
                module.single(definition = PushDefinition(23, 0.toByte()) as Definition<PushNavGraphContributor>) bind NavGraphContributor::class
                module.factory(definition = PushDefinition(24, 0.toByte()) as Definition<PushOptInViewModel>)
                module.factory(definition = PushDefinition(25, 0.toByte()) as Definition<PushSettingsViewModel>)
                // A qualified DataStore for push opt-in data, separate from the onboarding and
                // review stores.
                module.single(StringQualifier("push_opt_in"), definition = PushDefinition(26, 0.toByte()) as Definition<DataStore<*>>)
                module.factory(definition = PushDefinition(27, 0.toByte()) as Definition<PushOptInLocalDataSource>)
                module.factory(definition = PushDefinition(28, 0.toByte()) as Definition<PushSystemDataSource>)
                module.single(definition = PushDefinition(18, 0.toByte()) as Definition<PushOptInRepository>)
                // Bound to CheckoutCompletedHandler, like the review handler in branch 22, so
                // collecting all CheckoutCompletedHandler bindings yields both where both modules
                // are loaded.
                module.factory(definition = PushDefinition(19, 0.toByte()) as Definition<PushCheckoutCompletedHandler>) bind CheckoutCompletedHandler::class
                // This singleton is also listed among UrlHandler bindings alongside the navigation
                // handlers from branch 4.
                module.single(definition = PushDefinition(20, 0.toByte()) as Definition<HandleDisplayPushPromotionLayer>) bind UrlHandler::class
                module.single(definition = PushDefinition(21, 0.toByte()) as Definition<CustomPromotionLayerDataRepository>)
                // Callers that ask for LinkToSystemSettingsDialog receive the single
                // OGLinkToSystemSettingsDialog instance.
                module.single(definition = PushDefinition(22, 0.toByte()) as Definition<OGLinkToSystemSettingsDialog>) bind LinkToSystemSettingsDialog::class
                Unit
            }
            16 -> {
                (p1 as SemanticsPropertyReceiver).heading()
                Unit
            }
            17 -> {
                (p1 as SemanticsPropertyReceiver).collectionInfo = CollectionInfo(rowCount = 4, columnCount = 0)
                Unit
            }
            18 -> {
                (p1 as SemanticsPropertyReceiver).testTagsAsResourceId = true
                Unit
            }
            // Branches 19–21 work as state reducers. The data-class copy returns a new state that
            // changes only the dialog flag, so a PushOptInContract.State whose flag is true comes
            // back with false and every other field kept.
            19 -> (p1 as PushOptInContract.State).copy(showLinkToSystemSettingsDialog = false)
            20 -> (p1 as PushSettingsContract.State).copy(showLinkToSystemSettingsDialog = false)
            // The only branch that sets the flag to true. Passing a PushOptInContract.State here
            // throws ClassCastException, because only the settings state is accepted.
            21 -> (p1 as PushSettingsContract.State).copy(showLinkToSystemSettingsDialog = true)
            22 -> {
                val module = p1 as Module
                module.single(definition = UiDefinition(1) as Definition<zzd>)
                // Review registrations: zzd and PlayStoreInAppReview are shared singletons, while
                // AppReviewPermission is recreated per lookup and reads a DataStore qualified as
                // "coolDownAppReviewPermission".
                module.single(StringQualifier("coolDownAppReviewPermission"), definition = UiDefinition(2) as Definition<DataStore<*>>)
                module.factory(definition = UiDefinition(3) as Definition<AppReviewPermission>)
                module.single(definition = UiDefinition(4) as Definition<PlayStoreInAppReview>)
                // Joins the CheckoutCompletedHandler bindings, and the next entry joins the
                // UrlHandler bindings.
                module.factory(definition = UiDefinition(5) as Definition<AppReviewCheckoutCompletedHandler>) bind CheckoutCompletedHandler::class
                module.single(definition = UiDefinition(6) as Definition<AppReviewUrlHandler>) bind UrlHandler::class
                Unit
            }
            23 -> {
                val module = p1 as Module
                // Sharing is a factory, so each consumer gets its own instance.
                module.factory(definition = UiDefinition(7) as Definition<Sharing>)
                Unit
            }
            24 -> {
                val module = p1 as Module
                // Both splash types are factories, so each request builds a new SplashViewModel
                // and SplashDeepLinkProvider.
                module.factory(definition = UiDefinition(8) as Definition<SplashDeepLinkProvider>)
                module.factory(definition = UiDefinition(9) as Definition<SplashViewModel>)
                Unit
            }
            25 -> {
                val catalog = p1 as MutableElementCatalog
                // Maps TenantSelectionDialogSpec to a builder that creates the dialog from the
                // spec.
                catalog.add<TenantSelectionDialogSpec> { spec -> TenantSelectionDialog(spec) }
                Unit
            }
            26 -> {
                val module = p1 as Module
                // The contributor is bound to ElementCatalogContributorImpl, the same key used by
                // the onboarding contributor in branch 7.
                module.factory(definition = UiDefinition(10) as Definition<TenantSelectionViewModel>)
                module.factory(definition = UiDefinition(11) as Definition<TenantSelectionElementCatalogContributor>) bind ElementCatalogContributorImpl::class
                Unit
            }
            27 -> {
                // Only checks the argument type: a non-Tenant throws ClassCastException, otherwise
                // Unit is returned and the tenant is not used.
                p1 as Tenant
                Unit
            }
            28 -> {
                (p1 as SemanticsPropertyReceiver).isTraversalGroup = true
                // Grouping the node and giving it index 0f, the default, keeps it in normal order
                // among siblings, ahead of the node with 1f from branch 9.
                p1.traversalIndex = 0.0f
                Unit
            }
            else -> {
                // Reached for every classId not listed above, for example 42 or -1. Such an
                // argument must be a Module, or a ClassCastException is thrown.
                val module = p1 as Module
                module.single(definition = UiDefinition(12) as Definition<DataStore<*>>)
                module.single(definition = UiDefinition(13) as Definition<TrackingConsentLocalDataSource>)
                module.single(definition = UiDefinition(14) as Definition<TrackingConsent>)
                module.single(definition = UiDefinition(15) as Definition<TrackingDealer>)
                // Setting createdAtStart makes Koin build this singleton when the container starts
                // instead of on first lookup; the other tracking singletons here are created
                // lazily.
                module.single(createdAtStart = true, definition = UiDefinition(16) as Definition<`ChipGroup$2`>)
                Unit
            }
        }
    }
}
