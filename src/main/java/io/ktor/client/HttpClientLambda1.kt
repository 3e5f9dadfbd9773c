/*
 * Provides one callable type, HttpClientLambda1, whose classId picks which of many small
 * configuration actions runs on the single argument passed to invoke. The actions fall into four
 * groups: Compose semantics and focus settings, the Ktor client's default transformers, adding
 * composable emitters to a MutableElementCatalog through the private register helper, and Koin
 * definitions for localization, theming, catalog contributors, app update and web view types. The
 * argument's runtime type must match what the chosen branch casts to, or invoke throws
 * ClassCastException. The catalog branches rely on register for ordering, so the emitter
 * registered last for a spec key ends up first in that key's list.
 */
package io.ktor.client

import android.view.Window
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.semantics.traversalIndex
import androidx.room.util.TableInfoKt
import app.AppModuleContributorOutline0
import coil3.compose.AsyncImagePainter
import com.google.android.play.core.appupdate.zzg
import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.ogkit.navigation.NavGraphContributor
import com.ralnenix.ogkit.navigation.UrlHandler
import com.ralnenix.ogkit.ui.ComposeThemeProvider
import com.ralnenix.ogkit.ui.UiKoinModuleContributorLambda1
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.ElementCatalogContributorImpl
import com.ralnenix.ogkit.ui.catalog.MutableElementCatalog
import com.ralnenix.ogkit.ui.catalog.elements.ButtonElementCatalogContributor
import com.ralnenix.ogkit.ui.catalog.elements.ComposableSingletonsButtonsKt
import com.ralnenix.ogkit.ui.catalog.elements.ComposableSingletonsListItemKt
import com.ralnenix.ogkit.ui.catalog.elements.ComposableSingletonsSwitchKt
import com.ralnenix.ogkit.ui.catalog.elements.ListItemCatalogContributor
import com.ralnenix.ogkit.ui.catalog.elements.PrimaryButtonSpec
import com.ralnenix.ogkit.ui.catalog.elements.SecondaryButtonSpec
import com.ralnenix.ogkit.ui.catalog.elements.SwitchElementCatalogContributor
import com.ralnenix.ogkit.ui.catalog.elements.SwitchSpec
import com.ralnenix.ogkit.ui.catalog.elements.TertiaryButtonSpec
import com.ralnenix.ogkit.ui.catalog.elements.appbar.ComposableSingletonsAppBarActionKt
import com.ralnenix.ogkit.ui.catalog.elements.appbar.ComposableSingletonsTopAppBarKt
import com.ralnenix.ogkit.ui.catalog.elements.appbar.ComposableSingletonsTopAppBarNavigationIconKt
import com.ralnenix.ogkit.ui.catalog.elements.appbar.ComposableSingletonsTopAppBarTitleKt
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarActionSpec
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarCatalogContributor
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarNavigationIconSpec
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarSpec
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarTitleSpec
import com.ralnenix.ogkit.ui.resilience.ComposableSingletonsErrorHandlingKt
import com.ralnenix.ogkit.ui.resilience.ErrorImageSpec
import com.ralnenix.ogkit.ui.resilience.ErrorUISpec
import com.ralnenix.ogkit.ui.theme.OGThemeConfiguration
import com.ralnenix.ogkit.ui.util.AccessibilityAnnouncer
import com.ralnenix.ogkit.update.AppUpdateElementCatalogContributor
import com.ralnenix.ogkit.update.AppUpdateProvider
import com.ralnenix.ogkit.update.AppUpdateRepository
import com.ralnenix.ogkit.update.AppUpdateViewModel
import com.ralnenix.ogkit.update.ComposableSingletonsAppUpdateElementCatalogContributorKt
import com.ralnenix.ogkit.update.ForceUpdateIconSpec
import com.ralnenix.ogkit.update.external.FeatureConfigAppUpdateProvider
import com.ralnenix.ogkit.update.inapp.InAppUpdateRepository
import com.ralnenix.ogkit.web.FallbackUrlProvider
import com.ralnenix.ogkit.web.UrlToTitleMapping
import com.ralnenix.ogkit.web.WebDiagnosticsRepository
import com.ralnenix.ogkit.web.WebDiagnosticsRepositoryImpl
import com.ralnenix.ogkit.web.WebFragmentUrlHandler
import com.ralnenix.ogkit.web.WebNavGraphContributor
import com.ralnenix.ogkit.web.ui.ComposableSingletonsWebElementCatalogContributorKt
import com.ralnenix.ogkit.web.ui.WebElementCatalogContributor
import com.ralnenix.ogkit.web.ui.WebFragmentViewModel
import com.ralnenix.ogkit.web.webview.OGKitWebView
import com.ralnenix.ogkit.web.webview.SslWebViewErrorHandler
import com.ralnenix.ogkit.web.webview.WebViewClientCallback
import com.ralnenix.ogkit.web.webview.WebViewModelDependencies
import com.ralnenix.ogkit.web.webview.cookie.FlushCookieOnPageFinished
import com.ralnenix.ogkit.web.webview.fullscreen.WebFullscreenViewController
import io.ktor.client.engine.cio.CIOEngineConfig
import io.ktor.client.plugins.defaultTransformers
import io.ktor.http.cio.HttpParserLambda0
import io.ktor.util.bind
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

// Adds an emitter for the given spec type in front of those already registered under its key.
private fun MutableElementCatalog.register(specClass: Class<*>, content: ComposableLambdaImpl) {
    // A fresh CatalogScope wrapping this catalog is built on every call; it is placed in the
    // message text below and also paired with the content to form the stored entry.
    val scope = CatalogScope(this)
    // The map key is computed from this catalog, the constant 2, a descriptive string, the spec
    // class and a null id; repeated registrations for one spec class only add up in a single list
    // if this returns an equal key for each call.
    val key = AppModuleContributorOutline0.m(
        this,
        2,
        "Catalog - register ${specClass.name}, with ID null in scope $scope",
        specClass,
        null
    )
    // For a spec class not yet registered this yields an empty list, so the first registration
    // stores a single entry; registering the same class again keeps the earlier entries behind the
    // new one instead of replacing them.
    val existing = emitters.getOrDefault(key, emptyList())
    // The whole list for the key is replaced by the combined result; for example, registering A
    // and then B under one spec leaves B's entry first, followed by A's.
    emitters[key] = AppModuleContributorOutline0.m(scope, content) + existing
}

/**
 * A single Function1 whose behavior is fixed by classId at construction; invoke performs the
 * matching side effect on its argument and returns Unit, so instances fit wherever a (Any?) ->
 * Unit lambda is expected.
 */
class HttpClientLambda1(val classId: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // Branches cast p1 without checking it first, so an id paired with the wrong argument type
        // fails at the cast with ClassCastException rather than quietly doing nothing.
        when (classId) {
            // Ids 1, 2, 3 and 15 all make Compose expose testTag values as resource ids for this
            // node and its descendants, so UI automation tools can find elements by tag.
            1 -> (p1 as SemanticsConfiguration).testTagsAsResourceId = true
            // Installs Ktor's default request and response body transformers on this client, which
            // let plain types such as strings and byte arrays be sent and received without a
            // separate serializer.
            0 -> (p1 as HttpClient).defaultTransformers()
            2 -> (p1 as SemanticsConfiguration).testTagsAsResourceId = true
            15 -> (p1 as SemanticsConfiguration).testTagsAsResourceId = true
            3 -> (p1 as SemanticsConfiguration).testTagsAsResourceId = true
            // Removes this node from what accessibility services report, so screen readers skip
            // it.
            23 -> (p1 as SemanticsConfiguration).hideFromAccessibility()
            // Registers the emitters for the error image and error UI specs; each spec has its own
            // key, so the order of these two calls does not change either list.
            24 -> {
                val registry = p1 as MutableElementCatalog
                registry.register(ErrorImageSpec::class.java, ComposableSingletonsWebElementCatalogContributorKt._lambda_2016327870)
                registry.register(ErrorUISpec::class.java, ComposableSingletonsErrorHandlingKt._lambda_1031340313)
            }
            // Registers the four top app bar pieces (title, navigation icon, action and the bar
            // itself), each under its own spec class key.
            9 -> {
                val registry = p1 as MutableElementCatalog
                registry.register(TopAppBarTitleSpec::class.java, ComposableSingletonsTopAppBarTitleKt.lambda_1200289906)
                registry.register(TopAppBarNavigationIconSpec::class.java, ComposableSingletonsTopAppBarNavigationIconKt._lambda_880358449)
                registry.register(TopAppBarActionSpec::class.java, ComposableSingletonsAppBarActionKt._lambda_573848381)
                registry.register(TopAppBarSpec::class.java, ComposableSingletonsTopAppBarKt._lambda_496917924)
            }
            // Makes this node a traversal group, so accessibility services finish its children
            // before moving on to its siblings, and also exposes test tags as resource ids.
            16 -> {
                val configuration = p1 as SemanticsConfiguration
                configuration.isTraversalGroup = true
                configuration.testTagsAsResourceId = true
            }
            // Marks the node as a heading so screen readers can jump between headings; id 19 does
            // the same thing.
            10 -> (p1 as SemanticsConfiguration).heading()
            // Sets the traversal index to 0, the value nodes carry when none is set, so among
            // siblings that also sit at 0 this node keeps its usual layout-based position.
            27 -> (p1 as SemanticsConfiguration).traversalIndex = 0.0f
            // Ids 17 and 18 group the node and give it index 1; lower indices are read first, so a
            // sibling left at the default 0 is visited before this node even when it sits later on
            // screen.
            17, 18 -> {
                val configuration = p1 as SemanticsConfiguration
                configuration.isTraversalGroup = true
                configuration.traversalIndex = 1.0f
            }
            // Ids 13 and 14 stop the element from taking focus, so keyboard and D-pad navigation
            // pass over it.
            13, 14 -> {
                val properties = p1 as FocusProperties
                properties.canFocus = false
            }
            // Registers the primary, secondary and tertiary button emitters, each under its own
            // spec class.
            6 -> {
                val registry = p1 as MutableElementCatalog
                registry.register(PrimaryButtonSpec::class.java, ComposableSingletonsButtonsKt._lambda_812031366)
                registry.register(SecondaryButtonSpec::class.java, ComposableSingletonsButtonsKt.lambda_1067607423)
                registry.register(TertiaryButtonSpec::class.java, ComposableSingletonsButtonsKt._lambda_146493698)
            }
            7 -> {
                val registry = p1 as MutableElementCatalog
                registry.register(TableInfoKt::class.java, ComposableSingletonsListItemKt._lambda_699945486)
            }
            // Registers the switch emitter under SwitchSpec.
            8 -> {
                val registry = p1 as MutableElementCatalog
                registry.register(SwitchSpec::class.java, ComposableSingletonsSwitchKt._lambda_913467611)
            }
            19 -> {
                val configuration = p1 as SemanticsConfiguration
                configuration.heading()
            }
            // Registers the emitter used for ForceUpdateIconSpec.
            20 -> {
                val registry = p1 as MutableElementCatalog
                registry.register(ForceUpdateIconSpec::class.java, ComposableSingletonsAppUpdateElementCatalogContributorKt.lambda_854830557)
            }
            28 -> p1 as CIOEngineConfig
            25 -> p1 as OGKitWebView?
            11 -> p1 as AsyncImagePainter.State.Success
            12 -> p1 as Window
            // Adds the app update bindings to the given Koin module; factory definitions create a
            // new instance on every lookup, while singletons are created once and then reused.
            21 -> {
                val module = p1 as Module
                val definition = UiKoinModuleContributorLambda1(25)
                // Every definition here uses the root scope qualifier, no named qualifier and an
                // empty list of secondary types, so each can be resolved only by its own class
                // until bind adds another type.
                val scopedDefiniton = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    AppUpdateViewModel::class,
                    null,
                    definition,
                    Kind.Factory,
                    emptyList()
                )
                // FactoryInstanceFactory builds a new AppUpdateViewModel on each resolve and
                // caches nothing.
                val factory = FactoryInstanceFactory(scopedDefiniton)
                // Indexes the factory under its primary class so Koin can resolve it by that
                // class.
                module.indexPrimaryType(factory)
                val definition1 = UiKoinModuleContributorLambda1(26)
                val scopedDefiniton1 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    zzg::class,
                    null,
                    definition1,
                    Kind.Singleton,
                    emptyList()
                )
                // zzg is held by a SingleInstanceFactory, so once created, the same instance is
                // returned to every caller.
                val factory1 = SingleInstanceFactory(scopedDefiniton1)
                module.indexPrimaryType(factory1)
                // Singletons are added to eagerInstances only when the module was declared with
                // createdAtStart, in which case Koin creates them as soon as it starts rather than
                // on first lookup; factories skip this step because they hold no instance.
                if ((module._createdAtStart) == true) module.eagerInstances.add(factory1)
                val definition2 = UiKoinModuleContributorLambda1(27)
                val scopedDefiniton2 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    InAppUpdateRepository::class,
                    null,
                    definition2,
                    Kind.Singleton,
                    emptyList()
                )
                val factory2 = SingleInstanceFactory(scopedDefiniton2)
                module.indexPrimaryType(factory2)
                if ((module._createdAtStart) == true) module.eagerInstances.add(factory2)
                val definition3 = UiKoinModuleContributorLambda1(28)
                val scopedDefiniton3 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    FeatureConfigAppUpdateProvider::class,
                    null,
                    definition3,
                    Kind.Singleton,
                    emptyList()
                )
                val factory3 = SingleInstanceFactory(scopedDefiniton3)
                module.indexPrimaryType(factory3)
                if ((module._createdAtStart) == true) module.eagerInstances.add(factory3)
                // Adds AppUpdateProvider as a secondary type, so a request for the provider
                // interface returns the same singleton as a request for
                // FeatureConfigAppUpdateProvider.
                KoinDefinition(module, factory3).bind(AppUpdateProvider::class)
                val definition5 = UiKoinModuleContributorLambda1(29)
                val scopedDefiniton5 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    AppUpdateRepository::class,
                    null,
                    definition5,
                    Kind.Factory,
                    emptyList()
                )
                val factory5 = FactoryInstanceFactory(scopedDefiniton5)
                module.indexPrimaryType(factory5)
                val definition6 = HttpParserLambda0(1)
                val scopedDefiniton6 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    AppUpdateElementCatalogContributor::class,
                    null,
                    definition6,
                    Kind.Factory,
                    emptyList()
                )
                val factory6 = FactoryInstanceFactory(scopedDefiniton6)
                module.indexPrimaryType(factory6)
                // Binding to ElementCatalogContributorImpl places this contributor alongside the
                // switch, button, list item, top app bar and web element contributors, which are
                // bound to that same secondary type.
                KoinDefinition(module, factory6).bind(ElementCatalogContributorImpl::class)
            }
            26 -> p1 as OGKitWebView
            // Adds the web view bindings: most are factories, while the fullscreen controller and
            // the diagnostics repository are singletons.
            22 -> {
                val module = p1 as Module
                val definition = HttpParserLambda0(4)
                val scopedDefiniton = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    WebViewModelDependencies::class,
                    null,
                    definition,
                    Kind.Factory,
                    emptyList()
                )
                val factory = FactoryInstanceFactory(scopedDefiniton)
                module.indexPrimaryType(factory)
                val definition1 = HttpParserLambda0(6)
                val scopedDefiniton1 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    WebFragmentViewModel::class,
                    null,
                    definition1,
                    Kind.Factory,
                    emptyList()
                )
                // The fragment view model is a factory, so each lookup receives a new view model.
                val factory1 = FactoryInstanceFactory(scopedDefiniton1)
                module.indexPrimaryType(factory1)
                val definition2 = HttpParserLambda0(7)
                val scopedDefiniton2 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    FallbackUrlProvider::class,
                    null,
                    definition2,
                    Kind.Factory,
                    emptyList()
                )
                val factory2 = FactoryInstanceFactory(scopedDefiniton2)
                module.indexPrimaryType(factory2)
                val definition3 = HttpParserLambda0(8)
                val scopedDefiniton3 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    FlushCookieOnPageFinished::class,
                    null,
                    definition3,
                    Kind.Factory,
                    emptyList()
                )
                val factory3 = FactoryInstanceFactory(scopedDefiniton3)
                module.indexPrimaryType(factory3)
                // FlushCookieOnPageFinished can also be resolved as a WebViewClientCallback;
                // because it is a factory, each lookup through either type gets a new instance.
                KoinDefinition(module, factory3).bind(WebViewClientCallback::class)
                val definition4 = HttpParserLambda0(9)
                val scopedDefiniton4 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    WebFragmentUrlHandler::class,
                    null,
                    definition4,
                    Kind.Factory,
                    emptyList()
                )
                val factory4 = FactoryInstanceFactory(scopedDefiniton4)
                module.indexPrimaryType(factory4)
                // Makes the web fragment handler available through the UrlHandler type.
                KoinDefinition(module, factory4).bind(UrlHandler::class)
                val definition5 = HttpParserLambda0(10)
                val scopedDefiniton5 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    WebNavGraphContributor::class,
                    null,
                    definition5,
                    Kind.Factory,
                    emptyList()
                )
                val factory5 = FactoryInstanceFactory(scopedDefiniton5)
                module.indexPrimaryType(factory5)
                // Makes the web navigation graph available through NavGraphContributor.
                KoinDefinition(module, factory5).bind(NavGraphContributor::class)
                val definition6 = HttpParserLambda0(11)
                val scopedDefiniton6 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    UrlToTitleMapping::class,
                    null,
                    definition6,
                    Kind.Factory,
                    emptyList()
                )
                val factory6 = FactoryInstanceFactory(scopedDefiniton6)
                module.indexPrimaryType(factory6)
                val definition7 = HttpParserLambda0(12)
                val scopedDefiniton7 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    SslWebViewErrorHandler::class,
                    null,
                    definition7,
                    Kind.Factory,
                    emptyList()
                )
                val factory7 = FactoryInstanceFactory(scopedDefiniton7)
                module.indexPrimaryType(factory7)
                val definition8 = HttpParserLambda0(2)
                val scopedDefiniton8 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    WebFullscreenViewController::class,
                    null,
                    definition8,
                    Kind.Singleton,
                    emptyList()
                )
                val factory8 = SingleInstanceFactory(scopedDefiniton8)
                module.indexPrimaryType(factory8)
                // The fullscreen controller is a singleton, so every consumer shares one instance
                // and its state; it is created at startup only when the module sets
                // createdAtStart.
                if ((module._createdAtStart) == true) module.eagerInstances.add(factory8)
                val definition9 = HttpParserLambda0(3)
                val scopedDefiniton9 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    WebDiagnosticsRepositoryImpl::class,
                    null,
                    definition9,
                    Kind.Singleton,
                    emptyList()
                )
                val factory9 = SingleInstanceFactory(scopedDefiniton9)
                module.indexPrimaryType(factory9)
                if ((module._createdAtStart) == true) module.eagerInstances.add(factory9)
                // Callers asking for the WebDiagnosticsRepository interface receive the same
                // single WebDiagnosticsRepositoryImpl.
                KoinDefinition(module, factory9).bind(WebDiagnosticsRepository::class)
                val definition11 = HttpParserLambda0(5)
                val scopedDefiniton11 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    WebElementCatalogContributor::class,
                    null,
                    definition11,
                    Kind.Factory,
                    emptyList()
                )
                val factory11 = FactoryInstanceFactory(scopedDefiniton11)
                module.indexPrimaryType(factory11)
                // The web element contributor joins the other catalog contributors under
                // ElementCatalogContributorImpl.
                KoinDefinition(module, factory11).bind(ElementCatalogContributorImpl::class)
            }
            // Declares localization, theme configuration, the Compose theme provider and the
            // accessibility announcer as singletons, so each is built at most once per Koin
            // container and then shared.
            4 -> {
                val module = p1 as Module
                val definition = UiKoinModuleContributorLambda1(0)
                val scopedDefiniton = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    OGL10n::class,
                    null,
                    definition,
                    Kind.Singleton,
                    emptyList()
                )
                val factory = SingleInstanceFactory(scopedDefiniton)
                module.indexPrimaryType(factory)
                if ((module._createdAtStart) == true) module.eagerInstances.add(factory)
                val definition1 = UiKoinModuleContributorLambda1(17)
                val scopedDefiniton1 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    OGThemeConfiguration::class,
                    null,
                    definition1,
                    Kind.Singleton,
                    emptyList()
                )
                val factory1 = SingleInstanceFactory(scopedDefiniton1)
                module.indexPrimaryType(factory1)
                if ((module._createdAtStart) == true) module.eagerInstances.add(factory1)
                val definition2 = UiKoinModuleContributorLambda1(18)
                val scopedDefiniton2 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    ComposeThemeProvider::class,
                    null,
                    definition2,
                    Kind.Singleton,
                    emptyList()
                )
                val factory2 = SingleInstanceFactory(scopedDefiniton2)
                module.indexPrimaryType(factory2)
                if ((module._createdAtStart) == true) module.eagerInstances.add(factory2)
                val definition3 = UiKoinModuleContributorLambda1(19)
                val scopedDefiniton3 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    AccessibilityAnnouncer::class,
                    null,
                    definition3,
                    Kind.Singleton,
                    emptyList()
                )
                val factory3 = SingleInstanceFactory(scopedDefiniton3)
                module.indexPrimaryType(factory3)
                if ((module._createdAtStart) == true) module.eagerInstances.add(factory3)
            }
            // Declares the switch, button, list item and top app bar catalog contributors as
            // factories bound to ElementCatalogContributorImpl, and the MutableElementCatalog
            // itself as a singleton.
            5 -> {
                val module = p1 as Module
                val definition = UiKoinModuleContributorLambda1(20)
                val scopedDefiniton = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    SwitchElementCatalogContributor::class,
                    null,
                    definition,
                    Kind.Factory,
                    emptyList()
                )
                // Each catalog contributor is a factory, so resolving the contributors builds new
                // objects every time.
                val factory = FactoryInstanceFactory(scopedDefiniton)
                module.indexPrimaryType(factory)
                KoinDefinition(module, factory).bind(ElementCatalogContributorImpl::class)
                val definition1 = UiKoinModuleContributorLambda1(21)
                val scopedDefiniton1 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    ButtonElementCatalogContributor::class,
                    null,
                    definition1,
                    Kind.Factory,
                    emptyList()
                )
                val factory1 = FactoryInstanceFactory(scopedDefiniton1)
                module.indexPrimaryType(factory1)
                KoinDefinition(module, factory1).bind(ElementCatalogContributorImpl::class)
                val definition2 = UiKoinModuleContributorLambda1(22)
                val scopedDefiniton2 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    ListItemCatalogContributor::class,
                    null,
                    definition2,
                    Kind.Factory,
                    emptyList()
                )
                val factory2 = FactoryInstanceFactory(scopedDefiniton2)
                module.indexPrimaryType(factory2)
                KoinDefinition(module, factory2).bind(ElementCatalogContributorImpl::class)
                val definition3 = UiKoinModuleContributorLambda1(23)
                val scopedDefiniton3 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    TopAppBarCatalogContributor::class,
                    null,
                    definition3,
                    Kind.Factory,
                    emptyList()
                )
                val factory3 = FactoryInstanceFactory(scopedDefiniton3)
                module.indexPrimaryType(factory3)
                KoinDefinition(module, factory3).bind(ElementCatalogContributorImpl::class)
                val definition4 = UiKoinModuleContributorLambda1(24)
                val scopedDefiniton4 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    MutableElementCatalog::class,
                    null,
                    definition4,
                    Kind.Singleton,
                    emptyList()
                )
                // Because this is a singleton, every lookup of MutableElementCatalog returns one
                // shared object, so emitters added to it through register stay in place across
                // lookups.
                val factory4 = SingleInstanceFactory(scopedDefiniton4)
                module.indexPrimaryType(factory4)
                if ((module._createdAtStart) == true) module.eagerInstances.add(factory4)
            }
            else -> p1!!
        }

    }
}
