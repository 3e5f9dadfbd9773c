/*
 * Builds the objects that make up the app's dependency graph from one Function2, using the integer
 * classId to choose a branch. Most branches cast the first argument to a Koin Scope, resolve
 * collaborators with scope.get and call a constructor. A few also read caller values from a
 * ParametersHolder in the second argument, and branch 0 instead turns a PagerState into a saveable
 * map. Many branches repeat one recipe for feature configuration: the stored value under the
 * configuration's own identifier comes first, then the values under its AlternativeFeatureId
 * annotations in order, then a freshly created default; the result is sometimes held in an eager
 * StateFlow. No state is kept between calls, and each invocation constructs a new result object,
 * although collaborators resolved from the scope may be shared.
 */
package com.ralnenix.ogkit.gallery

import android.content.Context
import androidx.compose.runtime.saveable.SaveableHolder
import androidx.datastore.core.AtomicInt
import com.ralnenix.ogkit.base.coroutines.getCoroutineScope
import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.ogkit.airship.AirshipProvider
import com.ralnenix.ogkit.base.ActivityListener
import com.ralnenix.ogkit.base.ExternalAppSchemeProvider
import com.ralnenix.ogkit.base.configuration.AlternativeFeatureId
import com.ralnenix.ogkit.base.configuration.ConfigurationRepository
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.UrlMappingFeatureConfig
import com.ralnenix.ogkit.base.tenant.AssetsFilesTenantsProvider
import com.ralnenix.ogkit.base.tenant.TenantHostAssociationProvider
import com.ralnenix.ogkit.base.tenant.TenantRepository
import com.ralnenix.ogkit.bottomNavigation.BottomNavigationFeatureConfig
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationController
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationControllerImpl
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationMenuProvider
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationUrlHandler
import com.ralnenix.ogkit.bottomNavigation.navigation.TabInfoProvider
import com.ralnenix.ogkit.bottomNavigation.navigation.TabInvalidatorImpl
import com.ralnenix.ogkit.download.DownloadFeatureConfig
import com.ralnenix.ogkit.download.data.DownloadRepository
import com.ralnenix.ogkit.download.ui.DownloadNavGraphContributor
import com.ralnenix.ogkit.download.ui.DownloadUrlHandler
import com.ralnenix.ogkit.download.ui.DownloadViewModel
import com.ralnenix.ogkit.gallery.elements.GalleryElementCatalogContributor
import com.ralnenix.ogkit.inbox.InboxFeatureConfig
import com.ralnenix.ogkit.inbox.data.AirshipInboxDataSource
import com.ralnenix.ogkit.inbox.data.InboxRepository
import com.ralnenix.ogkit.inbox.ui.InboxElementCatalogContributor
import com.ralnenix.ogkit.inbox.ui.InboxMessageRoute
import com.ralnenix.ogkit.inbox.ui.InboxMessageViewModel
import com.ralnenix.ogkit.inbox.ui.InboxNavGraphContributor
import com.ralnenix.ogkit.inbox.ui.InboxNavigator
import com.ralnenix.ogkit.inbox.ui.InboxNavigatorImpl
import com.ralnenix.ogkit.inbox.ui.InboxOverviewViewModel
import com.ralnenix.ogkit.inbox.ui.InboxUrlHandler
import com.ralnenix.ogkit.inbox.ui.InboxUrls
import com.ralnenix.ogkit.navigation.ARUrlHandler
import com.ralnenix.ogkit.navigation.DeeplinkListener
import com.ralnenix.ogkit.navigation.DeeplinkListenerImpl
import com.ralnenix.ogkit.navigation.DefaultCustomTabUrlHandler
import com.ralnenix.ogkit.navigation.ExternalBrowserFeatureConfiguration
import com.ralnenix.ogkit.navigation.ExternalDefaultAppSchemeUrlHandler
import com.ralnenix.ogkit.navigation.ExternalWebUrlHandler
import com.ralnenix.ogkit.navigation.InAppBrowserFeatureConfiguration
import com.ralnenix.ogkit.navigation.InternalAppSchemeUrlHandler
import com.ralnenix.ogkit.navigation.NavigationViewModel
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.navigation.NavigatorImpl
import com.ralnenix.ogkit.navigation.TabInvalidator
import com.ralnenix.ogkit.navigation.TenantChangeUrlHandler
import com.ralnenix.ogkit.navigation.UrlHandler
import com.ralnenix.ogkit.network.SessionRepository
import com.ralnenix.ogkit.push.data.PushOptInRepository
import com.ralnenix.ogkit.tracking.api.TrackingDealer
import com.ralnenix.ogkit.ui.util.AccessibilityAnnouncer
import kotlin.reflect.full.createInstance
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * The branch selector is fixed at construction, so one instance always produces the same kind of
 * object. Both arguments are typed Any and cast inside each branch, so a call with the wrong kind
 * of argument for the chosen classId throws ClassCastException at that cast.
 */
class GalleryPagerLambda4(private val classId: Int) : Function2<Any, Any, Any> {
  /**
   * Returns the object for this instance's classId. Values 0 to 28 each select a named branch; any
   * other value, including a negative one, falls through to the last branch.
   */
  override operator fun invoke(p1: Any, p2: Any): Any {
    return when (this.classId) {
        0 -> {
            // The holder is only cast and never read, but an argument of another type still throws
            // here.
            p1 as SaveableHolder
            val restoreHolder = p2 as PagerState
            // Only the current page index is saved, under the single key "page"; for example, an
            // indexState holding 2 yields mapOf("page" to 2).
            return mapOf("page" to restoreHolder.indexState.intValue)
        }

        1 -> {
            // Needs no collaborators, so neither argument is read or cast and any values are
            // accepted.
            return DownloadNavGraphContributor()
        }

        2 -> {
            val scope = p1 as Scope
            val repository: ConfigurationRepository = scope.get<ConfigurationRepository>()
            // The default instance plays two roles: its identifier names the primary storage key
            // and its class carries the alternative-id annotations. Later it is also the value
            // emitted when no key has a stored configuration.
            val configuration = DownloadFeatureConfig::class.createInstance()
            // getAnnotationsByType returns an empty array when the class has no such annotation.
            // When annotations are present, their array order becomes the fallback priority after
            // the primary key.
            val alternativeFeatureIds: Array<AlternativeFeatureId> = configuration.javaClass.getAnnotationsByType(
                AlternativeFeatureId::class.java
            )
            // The element type is nullable, and the mapping below treats a null element as
            // "nothing stored under this key".
            val primaryFlow: Flow<DownloadFeatureConfig?> = repository.getOrNull(configuration.identifier, DownloadFeatureConfig.serializer())
            // Stored values of alternative ids are fallbacks; without any stored value the default configuration is used
            val flow: Flow<DownloadFeatureConfig> = if (alternativeFeatureIds.isEmpty()) {
                // With no alternatives, the primary value is used directly: a stored config passes
                // through unchanged and a null becomes the default instance.
                primaryFlow.map { it ?: configuration }
            } else {
                // The primary flow stays at index 0 and so keeps top priority in the fold. This
                // list always has at least two entries, so reduce never meets an empty list.
                val flows: List<Flow<DownloadFeatureConfig?>> = listOf(primaryFlow) + alternativeFeatureIds.map { id ->
                    repository.getOrNull(id.identifier, DownloadFeatureConfig.serializer())
                }
                // The fold pairs the running result with the next flow and keeps the first
                // non-null value. Example: with primary null, first alternative A and second
                // alternative B, (null, A) gives A and then (A, B) gives A. Because combine waits
                // until every source has emitted once, a source that never emits holds back the
                // whole chain.
                flows.reduce<Flow<DownloadFeatureConfig?>, Flow<DownloadFeatureConfig?>> { acc, next -> acc.combine(next) { v1: DownloadFeatureConfig?, v2: DownloadFeatureConfig? -> v1 ?: v2 } }
                    .map { it ?: configuration }
            }
            // Eagerly starts collecting at once in the scope's coroutine scope and keeps
            // collecting while that scope lives. Until the first upstream value arrives, readers
            // see a second, separately created default instance rather than the fallback object
            // above.
            val configFlow = flow.stateIn(scope.getCoroutineScope(), SharingStarted.Eagerly, DownloadFeatureConfig::class.createInstance())
            // The handler receives a StateFlow, so it can read the current configuration through
            // value without collecting.
            return DownloadUrlHandler(configFlow, scope.get<DownloadRepository>())
        }

        3 -> {
            val scope = p1 as Scope
            val sessionRepository = scope.get<SessionRepository>()
            val context = scope.get<Context>()
            val repository: ConfigurationRepository = scope.get<ConfigurationRepository>()
            // The configuration is resolved the same way as in branch 2, but it is handed on as a
            // cold Flow with no stateIn. Nothing is read from storage until the repository
            // collects it, and each collection starts its own subscription.
            val configuration = DownloadFeatureConfig::class.createInstance()
            val alternativeFeatureIds: Array<AlternativeFeatureId> = configuration.javaClass.getAnnotationsByType(
                AlternativeFeatureId::class.java
            )
            val primaryFlow: Flow<DownloadFeatureConfig?> = repository.getOrNull(configuration.identifier, DownloadFeatureConfig.serializer())
            val flow: Flow<DownloadFeatureConfig> = if (alternativeFeatureIds.isEmpty()) {
                primaryFlow.map { it ?: configuration }
            } else {
                val flows: List<Flow<DownloadFeatureConfig?>> = listOf(primaryFlow) + alternativeFeatureIds.map { id ->
                    repository.getOrNull(id.identifier, DownloadFeatureConfig.serializer())
                }
                flows.reduce<Flow<DownloadFeatureConfig?>, Flow<DownloadFeatureConfig?>> { acc, next -> acc.combine(next) { v1: DownloadFeatureConfig?, v2: DownloadFeatureConfig? -> v1 ?: v2 } }
                    .map { it ?: configuration }
            }
            // The Context comes from the scope, so the repository holds whichever Context is
            // registered there.
            return DownloadRepository(sessionRepository, context, flow)
        }

        4 -> {
            val scope = p1 as Scope
            val parametersHolder = p2 as ParametersHolder
            // Destructuring reads the first three caller parameters by position and type: a
            // String, a String, then a Boolean. Passing fewer parameters, or values of other
            // types, makes this resolution fail here.
            val (firstArgument: String, secondArgument: String, flag: Boolean) = parametersHolder
            // The repository and the Navigator come from the scope, while the three positional
            // values come straight from the caller, for example parametersOf("a", "b", true).
            return DownloadViewModel(scope.get<DownloadRepository>(), scope.get<Navigator>(), firstArgument, secondArgument, flag)
        }

        5 -> {
            return GalleryNavGraphContributor()
        }

        6 -> {
            val scope = p1 as Scope
            // Each call yields a new AtomicInt starting at 1, so two holders of separately built
            // instances never share a count.
            return AtomicInt(1)
        }

        7 -> {
            // Provides the catalog sample as an ImageGallery with the pager index hidden.
            // Selection is forwarded through a safe call, so it has an effect only when the fourth
            // lambda argument is non-null, and only the url part of the selection is passed on.
            return GalleryElementCatalogContributor({ innerPadding, modifier, configuration, onImageClick ->
          ImageGallery(
            images = onImageClick,
            onImageSelected = { url, _ -> onImageClick?.invoke(url) },
            modifier = modifier,
            showPagerIndex = false
          )
        })
        }

        8 -> {
            val scope = p1 as Scope
            val airshipProvider = scope.get<AirshipProvider>()
            val repository: ConfigurationRepository = scope.get<ConfigurationRepository>()
            // Uses the same primary, then alternatives, then default resolution as the download
            // branches, applied here to InboxFeatureConfig.
            val configuration = InboxFeatureConfig::class.createInstance()
            val alternativeFeatureIds: Array<AlternativeFeatureId> = configuration.javaClass.getAnnotationsByType(
                AlternativeFeatureId::class.java
            )
            val primaryFlow: Flow<InboxFeatureConfig?> = repository.getOrNull(configuration.identifier, InboxFeatureConfig.serializer())
            val flow: Flow<InboxFeatureConfig> = if (alternativeFeatureIds.isEmpty()) {
                primaryFlow.map { it ?: configuration }
            } else {
                val flows: List<Flow<InboxFeatureConfig?>> = listOf(primaryFlow) + alternativeFeatureIds.map { id ->
                    repository.getOrNull(id.identifier, InboxFeatureConfig.serializer())
                }
                flows.reduce<Flow<InboxFeatureConfig?>, Flow<InboxFeatureConfig?>> { acc, next -> acc.combine(next) { v1: InboxFeatureConfig?, v2: InboxFeatureConfig? -> v1 ?: v2 } }
                    .map { it ?: configuration }
            }
            // The coroutine scope that hosts this eager sharing coroutine is the same one passed
            // to the data source as its third argument.
            val configFlow = flow.stateIn(scope.getCoroutineScope(), SharingStarted.Eagerly, InboxFeatureConfig::class.createInstance())
            // The data source receives the live StateFlow, so it sees a new inbox configuration as
            // soon as one is stored under the primary or an alternative key.
            return AirshipInboxDataSource(airshipProvider, configFlow, scope.getCoroutineScope())
        }

        9 -> {
            val scope = p1 as Scope
            // The data source is resolved before the configuration flow is built, so a failure to
            // resolve it happens before any storage lookup starts.
            val dataSource = scope.get<AirshipInboxDataSource>()
            val repository: ConfigurationRepository = scope.get<ConfigurationRepository>()
            val configuration = InboxFeatureConfig::class.createInstance()
            val alternativeFeatureIds: Array<AlternativeFeatureId> = configuration.javaClass.getAnnotationsByType(
                AlternativeFeatureId::class.java
            )
            val primaryFlow: Flow<InboxFeatureConfig?> = repository.getOrNull(configuration.identifier, InboxFeatureConfig.serializer())
            val flow: Flow<InboxFeatureConfig> = if (alternativeFeatureIds.isEmpty()) {
                primaryFlow.map { it ?: configuration }
            } else {
                val flows: List<Flow<InboxFeatureConfig?>> = listOf(primaryFlow) + alternativeFeatureIds.map { id ->
                    repository.getOrNull(id.identifier, InboxFeatureConfig.serializer())
                }
                flows.reduce<Flow<InboxFeatureConfig?>, Flow<InboxFeatureConfig?>> { acc, next -> acc.combine(next) { v1: InboxFeatureConfig?, v2: InboxFeatureConfig? -> v1 ?: v2 } }
                    .map { it ?: configuration }
            }
            // Unlike branch 8, the inbox configuration reaches the repository as a cold Flow, so
            // no collection starts here; the coroutine scope is passed as a separate argument.
            return InboxRepository(dataSource, flow, scope.getCoroutineScope())
        }

        10 -> {
            // Needs no collaborators, so neither argument is read.
            return InboxNavGraphContributor()
        }

        11 -> {
            // Needs no collaborators; each call creates a new InboxUrls instead of reusing one.
            return InboxUrls()
        }

        12 -> {
            val scope = p1 as Scope
            // Combines the Navigator with the InboxUrls resolved from the scope. Whether those
            // InboxUrls are the ones from branch 11 depends on how that type is registered.
            return InboxNavigatorImpl(scope.get<Navigator>(), scope.get<InboxUrls>())
        }

        13 -> {
            val scope = p1 as Scope
            val repository: ConfigurationRepository = scope.get<ConfigurationRepository>()
            val configuration = InboxFeatureConfig::class.createInstance()
            val alternativeFeatureIds: Array<AlternativeFeatureId> = configuration.javaClass.getAnnotationsByType(
                AlternativeFeatureId::class.java
            )
            val primaryFlow: Flow<InboxFeatureConfig?> = repository.getOrNull(configuration.identifier, InboxFeatureConfig.serializer())
            val flow: Flow<InboxFeatureConfig> = if (alternativeFeatureIds.isEmpty()) {
                primaryFlow.map { it ?: configuration }
            } else {
                val flows: List<Flow<InboxFeatureConfig?>> = listOf(primaryFlow) + alternativeFeatureIds.map { id ->
                    repository.getOrNull(id.identifier, InboxFeatureConfig.serializer())
                }
                flows.reduce<Flow<InboxFeatureConfig?>, Flow<InboxFeatureConfig?>> { acc, next -> acc.combine(next) { v1: InboxFeatureConfig?, v2: InboxFeatureConfig? -> v1 ?: v2 } }
                    .map { it ?: configuration }
            }
            // The inbox configuration is held eagerly here, just as in branch 8, but in a
            // StateFlow of its own, so each handler built by this branch adds one more collecting
            // coroutine.
            val configFlow = flow.stateIn(scope.getCoroutineScope(), SharingStarted.Eagerly, InboxFeatureConfig::class.createInstance())
            // The third argument is a lookup lambda. Each call resolves the UrlHandler registered
            // under a qualifier named after the given string, and it does so when called rather
            // than now, so an unknown name fails only when the lambda is used.
            return InboxUrlHandler(configFlow, scope.get<InboxUrls>(), { className: String -> scope.get<UrlHandler>(qualifier = named(className)) })
        }

        14 -> {
            val scope = p1 as Scope
            val args = p2 as ParametersHolder
            // Only the first caller parameter is read, and it must be a String; any further
            // parameters are ignored.
            val (argument: String) = args
            val inboxRepository = scope.get<InboxRepository>()
            val inboxNavigator = scope.get<InboxNavigator>()
            val pushOptInRepository = scope.get<PushOptInRepository>()
            val repository: ConfigurationRepository = scope.get<ConfigurationRepository>()
            // The URL mapping configuration follows the same primary, alternatives, default order
            // and is left as a cold Flow.
            val configuration = UrlMappingFeatureConfig::class.createInstance()
            val alternativeFeatureIds: Array<AlternativeFeatureId> = configuration.javaClass.getAnnotationsByType(
                AlternativeFeatureId::class.java
            )
            val primaryFlow: Flow<UrlMappingFeatureConfig?> = repository.getOrNull(configuration.identifier, UrlMappingFeatureConfig.serializer())
            val flow: Flow<UrlMappingFeatureConfig> = if (alternativeFeatureIds.isEmpty()) {
                primaryFlow.map { it ?: configuration }
            } else {
                val flows: List<Flow<UrlMappingFeatureConfig?>> = listOf(primaryFlow) + alternativeFeatureIds.map { id ->
                    repository.getOrNull(id.identifier, UrlMappingFeatureConfig.serializer())
                }
                flows.reduce<Flow<UrlMappingFeatureConfig?>, Flow<UrlMappingFeatureConfig?>> { acc, next -> acc.combine(next) { v1: UrlMappingFeatureConfig?, v2: UrlMappingFeatureConfig? -> v1 ?: v2 } }
                    .map { it ?: configuration }
            }
            val navigator = scope.get<Navigator>()
            val trackingDealer = scope.get<TrackingDealer>()
            // A second lookup of ConfigurationRepository feeds an independent resolution of the
            // inbox configuration, also left as a cold flow.
            val repository1: ConfigurationRepository = scope.get<ConfigurationRepository>()
            val configuration1 = InboxFeatureConfig::class.createInstance()
            val alternativeFeatureIds1: Array<AlternativeFeatureId> = configuration1.javaClass.getAnnotationsByType(
                AlternativeFeatureId::class.java
            )
            val primaryFlow1: Flow<InboxFeatureConfig?> = repository1.getOrNull(configuration1.identifier, InboxFeatureConfig.serializer())
            val flow1: Flow<InboxFeatureConfig> = if (alternativeFeatureIds1.isEmpty()) {
                primaryFlow1.map { it ?: configuration1 }
            } else {
                val flows1: List<Flow<InboxFeatureConfig?>> = listOf(primaryFlow1) + alternativeFeatureIds1.map { id ->
                    repository1.getOrNull(id.identifier, InboxFeatureConfig.serializer())
                }
                flows1.reduce<Flow<InboxFeatureConfig?>, Flow<InboxFeatureConfig?>> { acc, next -> acc.combine(next) { v1: InboxFeatureConfig?, v2: InboxFeatureConfig? -> v1 ?: v2 } }
                    .map { it ?: configuration1 }
            }
            // flow carries the URL mapping configuration and flow1 carries the inbox
            // configuration. Both are cold, so storage is read only once the view model collects
            // them. The caller's String goes in the eighth position.
            return InboxOverviewViewModel(inboxRepository, inboxNavigator, pushOptInRepository, flow, navigator, trackingDealer, flow1, argument, scope.get<AccessibilityAnnouncer>())
        }

        15 -> {
            val scope = p1 as Scope
            val parameters = p2 as ParametersHolder
            // The route is requested from the caller parameters by its type, not by destructuring
            // position.
            val route = parameters.get<InboxMessageRoute>()
            val inboxRepository = scope.get<InboxRepository>()
            val navigator = scope.get<Navigator>()
            val trackingDealer = scope.get<TrackingDealer>()
            val announcer = scope.get<AccessibilityAnnouncer>()
            val l10n = scope.get<OGL10n>()
            // Only messageId and deepLink are taken from the route; the other five arguments come
            // from the scope.
            return InboxMessageViewModel(route.messageId, route.deepLink, inboxRepository, navigator, trackingDealer, announcer, l10n)
        }

        16 -> {
            // The sample renderer passes none of its layout arguments on. When the fourth argument
            // is non-null, it calls it once with the fixed text "invalid message id"; a null
            // callback makes the safe call do nothing.
            return InboxElementCatalogContributor({ innerPadding, modifier, configuration, onImageClick -> onImageClick?.invoke("invalid message id") })
        }

        17 -> {
            // Needs no collaborators, so neither argument is read.
            return ARUrlHandler()
        }

        18 -> {
            val scope = p1 as Scope
            val repository: ConfigurationRepository = scope.get<ConfigurationRepository>()
            // The base URL configuration becomes an eager StateFlow that the scheme handler can
            // read synchronously, alongside the app scheme provider resolved from the scope.
            val configuration = BaseUrlFeatureConfiguration::class.createInstance()
            val alternativeFeatureIds: Array<AlternativeFeatureId> = configuration.javaClass.getAnnotationsByType(
                AlternativeFeatureId::class.java
            )
            val primaryFlow: Flow<BaseUrlFeatureConfiguration?> = repository.getOrNull(configuration.identifier, BaseUrlFeatureConfiguration.serializer())
            val flow: Flow<BaseUrlFeatureConfiguration> = if (alternativeFeatureIds.isEmpty()) {
                primaryFlow.map { it ?: configuration }
            } else {
                val flows: List<Flow<BaseUrlFeatureConfiguration?>> = listOf(primaryFlow) + alternativeFeatureIds.map { id ->
                    repository.getOrNull(id.identifier, BaseUrlFeatureConfiguration.serializer())
                }
                flows.reduce<Flow<BaseUrlFeatureConfiguration?>, Flow<BaseUrlFeatureConfiguration?>> { acc, next -> acc.combine(next) { v1: BaseUrlFeatureConfiguration?, v2: BaseUrlFeatureConfiguration? -> v1 ?: v2 } }
                    .map { it ?: configuration }
            }
            val configFlow = flow.stateIn(scope.getCoroutineScope(), SharingStarted.Eagerly, BaseUrlFeatureConfiguration::class.createInstance())
            return ExternalDefaultAppSchemeUrlHandler(configFlow, scope.get<ExternalAppSchemeProvider>())
        }

        19 -> {
            // Needs no collaborators, so neither argument is read.
            return DefaultCustomTabUrlHandler()
        }

        20 -> {
            val scope = p1 as Scope
            val trackingDealer = scope.get<TrackingDealer>()
            val tabInfoProvider = scope.get<TabInfoProvider>()
            val menuProvider = scope.get<BottomNavigationMenuProvider>()
            val repository: ConfigurationRepository = scope.get<ConfigurationRepository>()
            // Two configurations, base URL and bottom navigation, are resolved independently here.
            // Each gets its own alternatives and default and ends in its own eager StateFlow on
            // the same coroutine scope.
            val configuration = BaseUrlFeatureConfiguration::class.createInstance()
            val alternativeFeatureIds: Array<AlternativeFeatureId> = configuration.javaClass.getAnnotationsByType(
                AlternativeFeatureId::class.java
            )
            val primaryFlow: Flow<BaseUrlFeatureConfiguration?> = repository.getOrNull(configuration.identifier, BaseUrlFeatureConfiguration.serializer())
            val flow: Flow<BaseUrlFeatureConfiguration> = if (alternativeFeatureIds.isEmpty()) {
                primaryFlow.map { it ?: configuration }
            } else {
                val flows: List<Flow<BaseUrlFeatureConfiguration?>> = listOf(primaryFlow) + alternativeFeatureIds.map { id ->
                    repository.getOrNull(id.identifier, BaseUrlFeatureConfiguration.serializer())
                }
                flows.reduce<Flow<BaseUrlFeatureConfiguration?>, Flow<BaseUrlFeatureConfiguration?>> { acc, next -> acc.combine(next) { v1: BaseUrlFeatureConfiguration?, v2: BaseUrlFeatureConfiguration? -> v1 ?: v2 } }
                    .map { it ?: configuration }
            }
            val configFlow = flow.stateIn(scope.getCoroutineScope(), SharingStarted.Eagerly, BaseUrlFeatureConfiguration::class.createInstance())
            // This is a second lookup of the same type; whether it returns the same object as
            // repository depends on how ConfigurationRepository is registered.
            val repository1: ConfigurationRepository = scope.get<ConfigurationRepository>()
            val configuration1 = BottomNavigationFeatureConfig::class.createInstance()
            val alternativeFeatureIds1: Array<AlternativeFeatureId> = configuration1.javaClass.getAnnotationsByType(
                AlternativeFeatureId::class.java
            )
            val primaryFlow1: Flow<BottomNavigationFeatureConfig?> = repository1.getOrNull(configuration1.identifier, BottomNavigationFeatureConfig.serializer())
            val flow1: Flow<BottomNavigationFeatureConfig> = if (alternativeFeatureIds1.isEmpty()) {
                primaryFlow1.map { it ?: configuration1 }
            } else {
                val flows1: List<Flow<BottomNavigationFeatureConfig?>> = listOf(primaryFlow1) + alternativeFeatureIds1.map { id ->
                    repository1.getOrNull(id.identifier, BottomNavigationFeatureConfig.serializer())
                }
                flows1.reduce<Flow<BottomNavigationFeatureConfig?>, Flow<BottomNavigationFeatureConfig?>> { acc, next -> acc.combine(next) { v1: BottomNavigationFeatureConfig?, v2: BottomNavigationFeatureConfig? -> v1 ?: v2 } }
                    .map { it ?: configuration1 }
            }
            // Until storage emits, the bottom navigation StateFlow starts from a default instance,
            // as the base URL StateFlow does.
            val bnaConfigFlow = flow1.stateIn(scope.getCoroutineScope(), SharingStarted.Eagerly, BottomNavigationFeatureConfig::class.createInstance())
            val tabInvalidator = scope.get<TabInvalidator>()
            // The last argument is the same coroutine scope that hosts both sharing coroutines, so
            // all three stop together with that scope.
            return BottomNavigationControllerImpl(trackingDealer, tabInfoProvider, menuProvider, configFlow, bnaConfigFlow, tabInvalidator, scope.getCoroutineScope())
        }

        21 -> {
            val scope = p1 as Scope
            val repository: ConfigurationRepository = scope.get<ConfigurationRepository>()
            val configuration = BaseUrlFeatureConfiguration::class.createInstance()
            val alternativeFeatureIds: Array<AlternativeFeatureId> = configuration.javaClass.getAnnotationsByType(
                AlternativeFeatureId::class.java
            )
            val primaryFlow: Flow<BaseUrlFeatureConfiguration?> = repository.getOrNull(configuration.identifier, BaseUrlFeatureConfiguration.serializer())
            val flow: Flow<BaseUrlFeatureConfiguration> = if (alternativeFeatureIds.isEmpty()) {
                primaryFlow.map { it ?: configuration }
            } else {
                val flows: List<Flow<BaseUrlFeatureConfiguration?>> = listOf(primaryFlow) + alternativeFeatureIds.map { id ->
                    repository.getOrNull(id.identifier, BaseUrlFeatureConfiguration.serializer())
                }
                flows.reduce<Flow<BaseUrlFeatureConfiguration?>, Flow<BaseUrlFeatureConfiguration?>> { acc, next -> acc.combine(next) { v1: BaseUrlFeatureConfiguration?, v2: BaseUrlFeatureConfiguration? -> v1 ?: v2 } }
                    .map { it ?: configuration }
            }
            // The same base URL and bottom navigation StateFlows as in branch 20 are built anew
            // here, so the navigator and the controller each hold their own pair of collecting
            // coroutines.
            val configFlow = flow.stateIn(scope.getCoroutineScope(), SharingStarted.Eagerly, BaseUrlFeatureConfiguration::class.createInstance())
            // The BottomNavigationController comes from the scope. If it is built by branch 20,
            // resolving it also starts that branch's StateFlows.
            val controller = scope.get<BottomNavigationController>()
            val tabInfoProvider = scope.get<TabInfoProvider>()
            val repository1: ConfigurationRepository = scope.get<ConfigurationRepository>()
            val configuration1 = BottomNavigationFeatureConfig::class.createInstance()
            val alternativeFeatureIds1: Array<AlternativeFeatureId> = configuration1.javaClass.getAnnotationsByType(
                AlternativeFeatureId::class.java
            )
            val primaryFlow1: Flow<BottomNavigationFeatureConfig?> = repository1.getOrNull(configuration1.identifier, BottomNavigationFeatureConfig.serializer())
            val flow1: Flow<BottomNavigationFeatureConfig> = if (alternativeFeatureIds1.isEmpty()) {
                primaryFlow1.map { it ?: configuration1 }
            } else {
                val flows1: List<Flow<BottomNavigationFeatureConfig?>> = listOf(primaryFlow1) + alternativeFeatureIds1.map { id ->
                    repository1.getOrNull(id.identifier, BottomNavigationFeatureConfig.serializer())
                }
                flows1.reduce<Flow<BottomNavigationFeatureConfig?>, Flow<BottomNavigationFeatureConfig?>> { acc, next -> acc.combine(next) { v1: BottomNavigationFeatureConfig?, v2: BottomNavigationFeatureConfig? -> v1 ?: v2 } }
                    .map { it ?: configuration1 }
            }
            val bnaConfigFlow = flow1.stateIn(scope.getCoroutineScope(), SharingStarted.Eagerly, BottomNavigationFeatureConfig::class.createInstance())
            // Only one handler per implementation class is kept
            val urlHandlers = scope.getAll<UrlHandler>().distinctBy { it::class }
            // The handlers keep the order that getAll returned them in, and distinctBy retains the
            // first instance of each class.
            return NavigatorImpl(configFlow, controller, tabInfoProvider, bnaConfigFlow, urlHandlers)
        }

        22 -> {
            // Needs no collaborators; each call creates a new TabInfoProvider.
            return TabInfoProvider()
        }

        23 -> {
            val scope = p1 as Scope
            // The invalidator is bound to the scope's coroutine scope, so its lifetime follows
            // that scope.
            return TabInvalidatorImpl(scope.getCoroutineScope())
        }

        24 -> {
            val scope = p1 as Scope
            val repository: ConfigurationRepository = scope.get<ConfigurationRepository>()
            val configuration = BottomNavigationFeatureConfig::class.createInstance()
            val alternativeFeatureIds: Array<AlternativeFeatureId> = configuration.javaClass.getAnnotationsByType(
                AlternativeFeatureId::class.java
            )
            val primaryFlow: Flow<BottomNavigationFeatureConfig?> = repository.getOrNull(configuration.identifier, BottomNavigationFeatureConfig.serializer())
            val flow: Flow<BottomNavigationFeatureConfig> = if (alternativeFeatureIds.isEmpty()) {
                primaryFlow.map { it ?: configuration }
            } else {
                val flows: List<Flow<BottomNavigationFeatureConfig?>> = listOf(primaryFlow) + alternativeFeatureIds.map { id ->
                    repository.getOrNull(id.identifier, BottomNavigationFeatureConfig.serializer())
                }
                flows.reduce<Flow<BottomNavigationFeatureConfig?>, Flow<BottomNavigationFeatureConfig?>> { acc, next -> acc.combine(next) { v1: BottomNavigationFeatureConfig?, v2: BottomNavigationFeatureConfig? -> v1 ?: v2 } }
                    .map { it ?: configuration }
            }
            // The bottom navigation configuration is held as an eager StateFlow whose first value
            // is a default instance until storage emits.
            val configFlow = flow.stateIn(scope.getCoroutineScope(), SharingStarted.Eagerly, BottomNavigationFeatureConfig::class.createInstance())
            // The TabInfoProvider resolved here is whatever the scope supplies for that type;
            // branch 22 creates a new one each time it runs.
            return BottomNavigationUrlHandler(configFlow, scope.get<TabInfoProvider>())
        }

        25 -> {
            val scope = p1 as Scope
            val navigator = scope.get<Navigator>()
            val sessionRepository = scope.get<SessionRepository>()
            val tenantsProvider = scope.get<AssetsFilesTenantsProvider>()
            val tenantRepository = scope.get<TenantRepository>()
            val repository: ConfigurationRepository = scope.get<ConfigurationRepository>()
            val configuration = BaseUrlFeatureConfiguration::class.createInstance()
            val alternativeFeatureIds: Array<AlternativeFeatureId> = configuration.javaClass.getAnnotationsByType(
                AlternativeFeatureId::class.java
            )
            val primaryFlow: Flow<BaseUrlFeatureConfiguration?> = repository.getOrNull(configuration.identifier, BaseUrlFeatureConfiguration.serializer())
            val flow: Flow<BaseUrlFeatureConfiguration> = if (alternativeFeatureIds.isEmpty()) {
                primaryFlow.map { it ?: configuration }
            } else {
                val flows: List<Flow<BaseUrlFeatureConfiguration?>> = listOf(primaryFlow) + alternativeFeatureIds.map { id ->
                    repository.getOrNull(id.identifier, BaseUrlFeatureConfiguration.serializer())
                }
                flows.reduce<Flow<BaseUrlFeatureConfiguration?>, Flow<BaseUrlFeatureConfiguration?>> { acc, next -> acc.combine(next) { v1: BaseUrlFeatureConfiguration?, v2: BaseUrlFeatureConfiguration? -> v1 ?: v2 } }
                    .map { it ?: configuration }
            }
            // Only the base URL configuration is converted to a StateFlow in this branch; every
            // other collaborator comes directly from the scope.
            val configFlow = flow.stateIn(scope.getCoroutineScope(), SharingStarted.Eagerly, BaseUrlFeatureConfiguration::class.createInstance())
            // Eight arguments in a fixed order: the five values resolved above, then the config
            // flow, then three more resolved inline (TrackingDealer, ActivityListener,
            // DeeplinkListener).
            return NavigationViewModel(navigator, sessionRepository, tenantsProvider, tenantRepository, configFlow, scope.get<TrackingDealer>(), scope.get<ActivityListener>(), scope.get<DeeplinkListener>())
        }

        26 -> {
            // Needs no collaborators; each call creates a new listener instance.
            return DeeplinkListenerImpl()
        }

        27 -> {
            val scope = p1 as Scope
            // The handler depends only on the tenant host association provider resolved from the
            // scope.
            return TenantChangeUrlHandler(scope.get<TenantHostAssociationProvider>())
        }

        28 -> {
            val scope = p1 as Scope
            val hostAssociationProvider = scope.get<TenantHostAssociationProvider>()
            val repository: ConfigurationRepository = scope.get<ConfigurationRepository>()
            // Two browser configurations are resolved one after the other, in-app first and
            // external second, each with its own alternative ids and its own default.
            val configuration = InAppBrowserFeatureConfiguration::class.createInstance()
            val alternativeFeatureIds: Array<AlternativeFeatureId> = configuration.javaClass.getAnnotationsByType(
                AlternativeFeatureId::class.java
            )
            val primaryFlow: Flow<InAppBrowserFeatureConfiguration?> = repository.getOrNull(configuration.identifier, InAppBrowserFeatureConfiguration.serializer())
            val flow: Flow<InAppBrowserFeatureConfiguration> = if (alternativeFeatureIds.isEmpty()) {
                primaryFlow.map { it ?: configuration }
            } else {
                val flows: List<Flow<InAppBrowserFeatureConfiguration?>> = listOf(primaryFlow) + alternativeFeatureIds.map { id ->
                    repository.getOrNull(id.identifier, InAppBrowserFeatureConfiguration.serializer())
                }
                flows.reduce<Flow<InAppBrowserFeatureConfiguration?>, Flow<InAppBrowserFeatureConfiguration?>> { acc, next -> acc.combine(next) { v1: InAppBrowserFeatureConfiguration?, v2: InAppBrowserFeatureConfiguration? -> v1 ?: v2 } }
                    .map { it ?: configuration }
            }
            // This StateFlow is started before the external browser configuration is looked up, so
            // its collection can already be running while the second resolution proceeds.
            val inAppBrowserFlow = flow.stateIn(scope.getCoroutineScope(), SharingStarted.Eagerly, InAppBrowserFeatureConfiguration::class.createInstance())
            val repository1: ConfigurationRepository = scope.get<ConfigurationRepository>()
            val configuration1 = ExternalBrowserFeatureConfiguration::class.createInstance()
            val alternativeFeatureIds1: Array<AlternativeFeatureId> = configuration1.javaClass.getAnnotationsByType(
                AlternativeFeatureId::class.java
            )
            val primaryFlow1: Flow<ExternalBrowserFeatureConfiguration?> = repository1.getOrNull(configuration1.identifier, ExternalBrowserFeatureConfiguration.serializer())
            val flow1: Flow<ExternalBrowserFeatureConfiguration> = if (alternativeFeatureIds1.isEmpty()) {
                primaryFlow1.map { it ?: configuration1 }
            } else {
                val flows1: List<Flow<ExternalBrowserFeatureConfiguration?>> = listOf(primaryFlow1) + alternativeFeatureIds1.map { id ->
                    repository1.getOrNull(id.identifier, ExternalBrowserFeatureConfiguration.serializer())
                }
                flows1.reduce<Flow<ExternalBrowserFeatureConfiguration?>, Flow<ExternalBrowserFeatureConfiguration?>> { acc, next -> acc.combine(next) { v1: ExternalBrowserFeatureConfiguration?, v2: ExternalBrowserFeatureConfiguration? -> v1 ?: v2 } }
                    .map { it ?: configuration1 }
            }
            val externalBrowserFlow = flow1.stateIn(scope.getCoroutineScope(), SharingStarted.Eagerly, ExternalBrowserFeatureConfiguration::class.createInstance())
            // The argument order is the host association provider, then the in-app browser flow,
            // then the external browser flow. Both flows are eager StateFlows that show a default
            // instance until storage emits.
            return ExternalWebUrlHandler(hostAssociationProvider, inAppBrowserFlow, externalBrowserFlow)
        }

        else -> {
            // Fallback for every classId outside 0 to 28; neither argument is read, and a new
            // handler is returned on each call.
            return InternalAppSchemeUrlHandler()
        }
    }
  }
}
