/*
 * Routes each call to one of 29 unrelated lambda bodies, chosen by the class id given at
 * construction. Each body casts the single captured value `f$0` and, for most branches, the call
 * argument to the types that branch expects. The branches cover a cache journal flag, Room
 * database setup, map marker lookup, HTTP client setup, building content states for product
 * screens, Compose layout and semantics callbacks, a Koin module of Adjust tracking definitions,
 * catalog registration and view-model event forwarding. Branches that exist only for a side effect
 * return Unit. No state is shared between branches beyond the captured value, and each instance
 * always runs the same branch.
 */
package coil3.disk

import android.view.Surface

import androidx.activity.`ComponentActivity$$ExternalSyntheticLambda5`
import androidx.activity.compose.`BackHandlerKt$BackHandler$2$1$invoke$$inlined$onDispose$1`
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.contentDescription
import androidx.datastore.core.DataStore
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.FragmentNavigator
import androidx.room.DatabaseConfiguration
import androidx.room.RoomConnectionManager
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

import app.`AppModuleContributor$$ExternalSyntheticOutline0`

import coil3.`ImageLoader$Builder$$ExternalSyntheticLambda0`

import com.adjust.sdk.AdjustConfig
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.compose.MapApplier
import com.google.maps.android.compose.MapNode
import com.google.maps.android.compose.MarkerNode
import com.ralnenix.appkit.deals.data.DealsNetworkDataSource
import com.ralnenix.appkit.nativeui.api.ProductScreensRepository
import com.ralnenix.appkit.nativeui.api.lascana.`CookiesPluginKt$cookiesPlugin$1$1`
import com.ralnenix.appkit.nativeui.api.lascana.`CookiesPluginKt$cookiesPlugin$1$2`
import com.ralnenix.appkit.nativeui.config.OGNativeConfigProvider
import com.ralnenix.appkit.nativeui.creator.productdetail.`ProductDetailScreenCreator$createProductReviews$ProductLens`
import com.ralnenix.appkit.nativeui.model.domain.Product
import com.ralnenix.appkit.nativeui.model.ui.ContinueShoppingButton
import com.ralnenix.appkit.nativeui.model.ui.DynamicYieldBanner
import com.ralnenix.appkit.nativeui.model.ui.LoadingComponent
import com.ralnenix.appkit.nativeui.model.ui.ProductDimensions
import com.ralnenix.appkit.nativeui.model.ui.ProductReviews
import com.ralnenix.appkit.nativeui.model.ui.ShowBasketButton
import com.ralnenix.appkit.tracking.`ModuleKt$$ExternalSyntheticLambda5`
import com.ralnenix.blossom.account.ui.`TenantSelectionScreenKt$$ExternalSyntheticLambda0`
import com.ralnenix.blossom.adjust.AdjustConfigFactory
import com.ralnenix.blossom.adjust.AdjustEventInjection
import com.ralnenix.blossom.adjust.AdjustKoinModuleContributor
import com.ralnenix.blossom.adjust.AdjustTrackingIdsRepository
import com.ralnenix.blossom.adjust.AdjustTrackingService
import com.ralnenix.blossom.adjust.AdjustUninstallTracking
import com.ralnenix.blossom.adjust.SetTrackingCookies
import com.ralnenix.blossom.adjust.TrackingIds
import com.ralnenix.blossom.adjust.TrackingIdsUserAgentContributor
import com.ralnenix.blossom.base.OptCookieManager
import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.blossom.base.network.BlossomUserAgentProvider
import com.ralnenix.blossom.brafittingguide.entities.BraCategory
import com.ralnenix.blossom.ogkitcompat.MainActivity
import com.ralnenix.blossom.ogkitcompat.onboarding.OnboardingConfiguration
import com.ralnenix.blossom.ogkitcompat.onboarding.components.`ComposableSingletons$TenantSelectionDialogKt`
import com.ralnenix.blossom.ogkitcompat.onboarding.components.`OnboardingBackgroundVideoKt$registerOnboardingBackgroundVideo$1`
import com.ralnenix.blossom.productdetail.productdetailpage.ui.ProductDetailContract
import com.ralnenix.blossom.productdetail.productdetailpage.ui.ProductDetailViewModel
import com.ralnenix.blossom.productdetail.productdetailpage.ui.screens.`ComposableSingletons$ProductDetailScreenKt$lambda$_772064654$1$invoke$lambda$2$lambda$1$$inlined$onPauseOrDispose$1`
import com.ralnenix.blossom.productdetail.productdetailpage.ui.screens.ProductDetailScreenSpec
import com.ralnenix.blossom.productdetail.productreviewspage.ui.ProductReviewsViewModel
import com.ralnenix.blossom.settings.ui.Node
import com.ralnenix.blossom.settings.ui.SettingsViewModel
import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.navigation.DeeplinkListener
import com.ralnenix.ogkit.onboarding.elements.OnboardingBackgroundSpec
import com.ralnenix.ogkit.tenantselection.TenantSelectionDialogSpec
import com.ralnenix.ogkit.tracking.api.TrackingService
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.MutableElementCatalog
import com.urbanairship.messagecenter.`MessageDao_Impl$8`

import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.api.Send
import io.ktor.client.plugins.cache.HttpCache
import io.ktor.util.bind

import java.util.concurrent.Callable

import kotlin.reflect.KClass

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.registry.ScopeRegistry

import ua.caldarel.lazygrid.GridItemSpan
import ua.caldarel.lazygrid.LazyGridSpanLayoutProvider

// Several lambda bodies share this class; the class id selects which one runs.
class `DiskLruCache$$ExternalSyntheticLambda0`(
    @JvmField val `$r8$classId`: Int,
    @JvmField val `f$0`: Any?,
) : (Any?) -> Any? {
    /**
     * Every branch casts the untyped argument and `f$0`, so a class id paired with the wrong
     * captured value or argument type fails with ClassCastException at call time rather than at
     * construction.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // The class id is fixed per instance, so the same branch runs on every call; ids 0 to 28
        // have their own branch and any other id falls into the final else.
        return when (`$r8$classId`) {
            0 -> {
                (`f$0` as DiskLruCache).hasJournalErrors = true
                Unit
            }
            1 -> {
                // Builds a callback bound to the navigator and the popped or added back-stack
                // entry; the `1` passed along selects which body that other lambda class runs.
                val entry = arg as NavBackStackEntry
                val navigator = `f$0` as FragmentNavigator
                `ComponentActivity$$ExternalSyntheticLambda5`(navigator, 1, entry)
            }
            // Runs the captured Room query callable and returns its result as the lambda's result.
            2 -> (`f$0` as `MessageDao_Impl$8`).call()
            3 -> {
                (`f$0` as RoomConnectionManager).supportDatabase = arg as SupportSQLiteDatabase
                Unit
            }
            // Returns the open helper the captured database builds from the configuration passed
            // in.
            4 -> (`f$0` as RoomDatabase).createOpenHelper(arg as DatabaseConfiguration)
            // Reaches through the captured builder lambda to the Callable it holds and returns
            // whatever that Callable produces.
            5 -> ((`f$0` as `ImageLoader$Builder$$ExternalSyntheticLambda0`).`f$0` as Callable<*>).call()
            6 -> {
                // Finds the node whose Google Maps marker equals the one passed in by scanning the
                // applier's decorations in order.
                val marker = arg as Marker
                var found: Any? = null
                for (decoration in (`f$0` as MapApplier).decorations) {
                    val node = decoration as MapNode
                    if (node is MarkerNode && node.marker == marker) {
                        found = decoration
                        break
                    }
                }
                // Only the first matching MarkerNode is returned; when no decoration matches,
                // `found` stays null, so the result is null.
                found as MarkerNode?
            }
            // Wraps the captured cluster manager in a dispose handle; the 14 chooses the body that
            // handle runs.
            7 -> `BackHandlerKt$BackHandler$2$1$invoke$$inlined$onDispose$1`(14, `f$0` as ClusterManager<*>)
            8 -> {
                val config = arg as HttpCache.Config
                // Points the Ktor HttpCache private storage at the data source's own cache, so
                // responses are stored there instead of in the plugin's default storage.
                config.privateStorageNew = (`f$0` as DealsNetworkDataSource).cache
                Unit
            }
            9 -> {
                val product = arg as Product
                val state = `f$0` as ProductScreensRepository.ScreenState
                // Records the product's id as the original product id on the screen state,
                // overwriting whatever id was stored before.
                state.originalProductId = product.id
                Unit
            }
            10 -> {
                val builder = arg as ClientPluginBuilder<*>
                val provider = `f$0` as OGNativeConfigProvider
                // Registers two Send hooks on the client plugin, both given the config provider
                // and a null continuation; they are added in this order, the first before the
                // second.
                builder.on(Send.`INSTANCE$1`, `CookiesPluginKt$cookiesPlugin$1$1`(provider, null))
                builder.on(Send.`INSTANCE$2`, `CookiesPluginKt$cookiesPlugin$1$2`(provider, null))
                Unit
            }
            11 -> {
                val continueShoppingUrl = (`f$0` as ContinueShoppingButton.Config).continueShoppingUrl
                val content = ContinueShoppingButton.Content(continueShoppingUrl)
                // Produces an already finished loading state, so the button never passes through a
                // loading phase.
                LoadingComponent.State.Done(content)
            }
            12 -> {
                val basketUrl = (`f$0` as ShowBasketButton.Config).basketUrl
                val content = ShowBasketButton.Content(basketUrl)
                // Like the continue-shopping branch, wraps the basket URL in content and returns
                // it as finished at once.
                LoadingComponent.State.Done(content)
            }
            13 -> {
                val done = arg as LoadingComponent.State.Done
                // Combines the finished state passed in with the captured banner config into a
                // banner model.
                DynamicYieldBanner(done, `f$0` as DynamicYieldBanner.Config)
            }
            14 -> {
                val lens = arg as `ProductDetailScreenCreator$createProductReviews$ProductLens`
                val reviews = lens.reviews
                val rating = reviews.rating
                val reviewList = reviews.reviews
                val content: Any
                // Reviews are shown only when there is at least one review and a rating; an empty
                // list or a null rating gives the Empty content with the write-review URL instead.
                if (reviewList.isNotEmpty() && rating != null) {
                    // The rating is non-null here, so the count comes from it; the list size is
                    // used only when that count expression yields null.
                    val count = reviews.rating?.count ?: reviewList.size
                    val config = `f$0` as ProductReviews.Config
                    // Keeps at most `reviewCount` reviews: with 7 reviews and a reviewCount of 3,
                    // the first 3 are shown; with 2 reviews, both are shown.
                    val shownReviews = reviewList.take(config.reviewCount)
                    // Fills in the product id: a template "a/{productId}/b" with lens id "42"
                    // becomes "a/42/b"; every occurrence of the placeholder is replaced.
                    val allReviewsUrl = config.allReviewsUrl.replace("{productId}", lens.id)
                    content = ProductReviews.Content.Reviews(count, rating, shownReviews, allReviewsUrl)
                } else {
                    // Empty content still carries a URL so the user can write the first review.
                    content = ProductReviews.Content.Empty(reviews.writeReviewUrl)
                }
                LoadingComponent.State.Done(content)
            }
            15 -> {
                val pair = arg as Pair<*, *>
                val state = pair.first as LoadingComponent.State
                val style = pair.second as ProductDimensions.Config.Style
                val config = `f$0` as ProductDimensions.Config
                // Builds a new config that takes its style from the pair's second value but keeps
                // the long-title style from the captured config.
                ProductDimensions(state, ProductDimensions.Config(style, config.longTitleStyle))
            }
            16 -> {
                // Stores the element's vertical offset relative to the root layout each time this
                // layout callback runs.
                val coordinates = arg as LayoutCoordinates
                (`f$0` as MutableFloatState).floatValue = coordinates.positionInRoot().y
                Unit
            }
            17 -> {
                val module = arg as Module
                // Every definition below lives in the root scope and declares no secondary types
                // of its own; extra types are added only through the explicit bind calls.
                val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
                val secondaryTypes = emptyList<KClass<*>>()

                // Each singleton follows the same pattern: build a BeanDefinition, pass it and the
                // module to m_4, then add the result to the module's eager instances only when the
                // module is created at start.
                val optCookieManagerFactory = `AppModuleContributor$$ExternalSyntheticOutline0`.m_4(
                    BeanDefinition(rootScopeQualifier, OptCookieManager::class, null,
                        `TenantSelectionScreenKt$$ExternalSyntheticLambda0`(5, 0.toByte()), Kind.Singleton, secondaryTypes),
                    module,
                )
                // Read once and reused for every definition below, so all of these singletons are
                // either eager or lazy together.
                val createdAtStart = module._createdAtStart
                if (createdAtStart) {
                    module.eagerInstances.add(optCookieManagerFactory)
                }

                val eventInjectionFactory = `AppModuleContributor$$ExternalSyntheticOutline0`.m_4(
                    BeanDefinition(rootScopeQualifier, AdjustEventInjection::class, null,
                        `TenantSelectionScreenKt$$ExternalSyntheticLambda0`(8, 0.toByte()), Kind.Singleton, secondaryTypes),
                    module,
                )
                if (createdAtStart) {
                    module.eagerInstances.add(eventInjectionFactory)
                }

                val trackingServiceFactory = `AppModuleContributor$$ExternalSyntheticOutline0`.m_4(
                    BeanDefinition(rootScopeQualifier, AdjustTrackingService::class, null,
                        `TenantSelectionScreenKt$$ExternalSyntheticLambda0`(9, 0.toByte()), Kind.Singleton, secondaryTypes),
                    module,
                )
                if (createdAtStart) {
                    module.eagerInstances.add(trackingServiceFactory)
                }
                // Also exposes the Adjust tracking service under TrackingService, so lookups by
                // either type reach the same definition.
                bind(KoinDefinition(module, trackingServiceFactory), TrackingService::class)

                val trackingCookiesFactory = `AppModuleContributor$$ExternalSyntheticOutline0`.m_4(
                    BeanDefinition(rootScopeQualifier, SetTrackingCookies::class, null,
                        `TenantSelectionScreenKt$$ExternalSyntheticLambda0`(10, 0.toByte()), Kind.Singleton, secondaryTypes),
                    module,
                )
                if (createdAtStart) {
                    module.eagerInstances.add(trackingCookiesFactory)
                }
                // SetTrackingCookies is bound to PostCreate; AdjustUninstallTracking below is
                // bound to it as well, so PostCreate has two definitions from this module.
                bind(KoinDefinition(module, trackingCookiesFactory), PostCreate::class)

                // Qualifies this DataStore by the TrackingIds type so it doesn't collide with
                // other DataStore definitions that lack a qualifier.
                val trackingIdsQualifier = TypeQualifier(TrackingIds::class)
                val trackingIdsStoreFactory = `AppModuleContributor$$ExternalSyntheticOutline0`.m_4(
                    BeanDefinition(rootScopeQualifier, DataStore::class, trackingIdsQualifier,
                        `TenantSelectionScreenKt$$ExternalSyntheticLambda0`(11, 0.toByte()), Kind.Singleton, secondaryTypes),
                    module,
                )
                if (createdAtStart) {
                    module.eagerInstances.add(trackingIdsStoreFactory)
                }

                // Unlike the other definitions, the String singleton's factory captures the
                // contributor itself rather than a byte argument.
                val contributor = `f$0` as AdjustKoinModuleContributor
                val stringFactory = `AppModuleContributor$$ExternalSyntheticOutline0`.m_4(
                    BeanDefinition(rootScopeQualifier, String::class, null,
                        `ModuleKt$$ExternalSyntheticLambda5`(5, contributor), Kind.Singleton, secondaryTypes),
                    module,
                )
                if (createdAtStart) {
                    module.eagerInstances.add(stringFactory)
                }

                val userAgentContributorFactory = `AppModuleContributor$$ExternalSyntheticOutline0`.m_4(
                    BeanDefinition(rootScopeQualifier, TrackingIdsUserAgentContributor::class, null,
                        `TenantSelectionScreenKt$$ExternalSyntheticLambda0`(1, 0.toByte()), Kind.Singleton, secondaryTypes),
                    module,
                )
                if (createdAtStart) {
                    module.eagerInstances.add(userAgentContributorFactory)
                }
                // Lets the user-agent provider find this contributor under its Contributor type.
                bind(KoinDefinition(module, userAgentContributorFactory), BlossomUserAgentProvider.Contributor::class)

                val uninstallTrackingFactory = `AppModuleContributor$$ExternalSyntheticOutline0`.m_4(
                    BeanDefinition(rootScopeQualifier, AdjustUninstallTracking::class, null,
                        `TenantSelectionScreenKt$$ExternalSyntheticLambda0`(2, 0.toByte()), Kind.Singleton, secondaryTypes),
                    module,
                )
                if (createdAtStart) {
                    module.eagerInstances.add(uninstallTrackingFactory)
                }
                bind(KoinDefinition(module, uninstallTrackingFactory), PostCreate::class)

                val trackingIdsRepositoryFactory = `AppModuleContributor$$ExternalSyntheticOutline0`.m_4(
                    BeanDefinition(rootScopeQualifier, AdjustTrackingIdsRepository::class, null,
                        `TenantSelectionScreenKt$$ExternalSyntheticLambda0`(3, 0.toByte()), Kind.Singleton, secondaryTypes),
                    module,
                )
                if (createdAtStart) {
                    module.eagerInstances.add(trackingIdsRepositoryFactory)
                }

                // AdjustConfigFactory is a factory definition, so a new instance is made per
                // request; it is indexed directly and never added to eager instances.
                val configFactoryDefinition = BeanDefinition(rootScopeQualifier, AdjustConfigFactory::class, null,
                    `TenantSelectionScreenKt$$ExternalSyntheticLambda0`(4, 0.toByte()), Kind.Factory, secondaryTypes)
                // Only the primary type is indexed, so this factory can be found only as
                // AdjustConfigFactory.
                module.indexPrimaryType(FactoryInstanceFactory(configFactoryDefinition))

                val adjustConfigInstanceFactory = `AppModuleContributor$$ExternalSyntheticOutline0`.m_4(
                    BeanDefinition(rootScopeQualifier, AdjustConfig::class, null,
                        `TenantSelectionScreenKt$$ExternalSyntheticLambda0`(6, 0.toByte()), Kind.Singleton, secondaryTypes),
                    module,
                )
                if (createdAtStart) {
                    module.eagerInstances.add(adjustConfigInstanceFactory)
                }

                val deeplinkListenerFactory = `AppModuleContributor$$ExternalSyntheticOutline0`.m_4(
                    BeanDefinition(rootScopeQualifier, DeeplinkListener::class, null,
                        `TenantSelectionScreenKt$$ExternalSyntheticLambda0`(7, 0.toByte()), Kind.Singleton, secondaryTypes),
                    module,
                )
                if (createdAtStart) {
                    module.eagerInstances.add(deeplinkListenerFactory)
                }
                Unit
            }
            18 -> {
                (`f$0` as ParcelableSnapshotMutableIntState).intValue =
                    LazyGridSpanLayoutProvider.LazyGridItemSpanScopeImpl.maxCurrentLineSpan
                // Records the current maximum line span into the captured state, then gives the
                // item a span of one cell.
                GridItemSpan(1)
            }
            19 -> {
                val configuration = arg as SemanticsConfiguration
                // Uses the category's description as the accessibility content description.
                configuration.contentDescription = (`f$0` as BraCategory).description
                Unit
            }
            // Attaches the surface passed in as the video player's render target.
            20 -> {
                (`f$0` as ExoPlayer).setVideoSurface(arg as Surface)
                Unit
            }
            21 -> {
                // Stores the element's measured height in pixels whenever its layout changes.
                val coordinates = arg as LayoutCoordinates
                (`f$0` as MutableIntState).intValue = coordinates.size.height
                Unit
            }
            // Forwards the selected entry string to the bottom navigation view model.
            22 -> {
                (`f$0` as MainActivity).bottomNavViewModel.onEntrySelected(arg as String)
                Unit
            }
            23 -> {
                val catalog = arg as MutableElementCatalog
                // Registers the tenant selection dialog content, then the onboarding background
                // below; both use the same key-building and prepend steps.
                val dialogContent = `ComposableSingletons$TenantSelectionDialogKt`.`lambda$315417855`
                val dialogScope = CatalogScope(catalog)
                // The key is built from the catalog, the spec class and a log message that names
                // the spec and scope; the ID slot is null.
                val dialogKey = `AppModuleContributor$$ExternalSyntheticOutline0`.m(
                    catalog,
                    2,
                    `AppModuleContributor$$ExternalSyntheticOutline0`.m(
                        "Catalog - register ",
                        TenantSelectionDialogSpec::class.java.name,
                        ", with ID null in scope ",
                        dialogScope,
                    ),
                    TenantSelectionDialogSpec::class.java,
                    null,
                )
                val emitters = catalog.emitters
                // A key not yet present starts from an empty list, so the first registration needs
                // no special case.
                val dialogEmitters = emitters.getOrDefault(dialogKey, emptyList())
                // The new emitter is placed before any existing ones for that key, so the most
                // recent registration comes first in the list.
                emitters[dialogKey] =
                    `AppModuleContributor$$ExternalSyntheticOutline0`.m(dialogScope, dialogContent) + dialogEmitters

                // The background content captures the onboarding configuration, so the video it
                // registers depends on the configuration this lambda was built with.
                val configuration = `f$0` as OnboardingConfiguration
                val backgroundContent = ComposableLambdaImpl(
                    `OnboardingBackgroundVideoKt$registerOnboardingBackgroundVideo$1`(configuration),
                    315030937,
                    true,
                )
                val backgroundScope = CatalogScope(catalog)
                val backgroundKey = `AppModuleContributor$$ExternalSyntheticOutline0`.m(
                    catalog,
                    2,
                    `AppModuleContributor$$ExternalSyntheticOutline0`.m(
                        "Catalog - register ",
                        OnboardingBackgroundSpec::class.java.name,
                        ", with ID null in scope ",
                        backgroundScope,
                    ),
                    OnboardingBackgroundSpec::class.java,
                    null,
                )
                // Reuses the same emitters map read above, so both registrations land in the one
                // catalog.
                val backgroundEmitters = emitters.getOrDefault(backgroundKey, emptyList())
                emitters[backgroundKey] =
                    `AppModuleContributor$$ExternalSyntheticOutline0`.m(backgroundScope, backgroundContent) + backgroundEmitters
                Unit
            }
            // Hands the Either result to the product detail view model's handler and returns what
            // that handler returns.
            24 -> ProductDetailViewModel.`$r8$lambda$PK13rDWWBUw5uczQgFgbJbhrRaA`(
                `f$0` as ProductDetailViewModel,
                arg as Either<*, *>,
            )
            25 -> {
                // Passes the boolean on to the captured two-argument function, with 1 as its first
                // argument.
                val value = arg as Boolean
                (`f$0` as (Any?, Any?) -> Any?).invoke(1, value)
                Unit
            }
            26 -> {
                val configuration = arg as SemanticsConfiguration
                val entry = `f$0` as ProductDimensions.NestedDimensions.Entry
                configuration.contentDescription = entry.dimension.name
                // Declares the variants as a list of rows in one column: a dimension with 4
                // variants reports 4 rows and 1 column.
                configuration.collectionInfo = CollectionInfo(entry.dimension.variants.size, 1)
                Unit
            }
            27 -> {
                // Sends Resume to the screen each time the lifecycle resumes, then returns the
                // pause-or-dispose handle built from the scope.
                val scope = arg as LifecycleResumePauseEffectScope
                (`f$0` as ProductDetailScreenSpec).onEvent(ProductDetailContract.Event.Resume)
                `ComposableSingletons$ProductDetailScreenKt$lambda$_772064654$1$invoke$lambda$2$lambda$1$$inlined$onPauseOrDispose$1`(scope)
            }
            // Same pattern as the product detail branch, for the reviews view model's Either
            // result.
            28 -> ProductReviewsViewModel.`$r8$lambda$LFCwJiMAvhvE2hamYnBntWs8NR4`(
                `f$0` as ProductReviewsViewModel,
                arg as Either<*, *>,
            )
            else -> {
                // Catches every id outside 0 to 28: the argument must be a settings Node.Entry,
                // and its event is forwarded to the settings view model.
                val entry = arg as Node.Entry
                val event = entry.event
                (`f$0` as SettingsViewModel).onEvent(event)
                Unit
            }
        }
    }
}
