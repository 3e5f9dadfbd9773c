/*
 * Routes each call by classId to one of many unrelated small functions. Each function casts its
 * single argument to the type it expects, so a wrong argument type ends in a ClassCastException.
 * Some branches fill Koin modules with singletons and factories for tracking, resources,
 * accessibility user properties, account navigation and Airship. Other branches are product-detail
 * steps: one turns a Product into a lens, another turns that lens into a
 * LoadingComponent.State.Done or null, and a third wraps the state in a UI component. The rest
 * configure JSON decoding, a Ktor client, Compose semantics and an element catalog, and the Ktor
 * branch creates further ModuleLambda1 instances for its plugin setup.
 */
package com.ralnenix.appkit.tracking

import androidx.appcompat.view.menu.BaseMenuWrapper
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.collectionItemInfo
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.traversalIndex
import androidx.work.impl.WorkerWrapper
import app.AppModuleContributorOutline0
import com.google.android.gms.dynamite.zzi
import com.google.android.gms.dynamite.zzj
import com.google.firebase.firestore.core.ViewLambda0
import com.ralnenix.appkit.base.lenientJson
import com.ralnenix.appkit.nativeui.NativeUiModuleLambda1
import com.ralnenix.appkit.nativeui.ProductDetailScreenRequestContext
import com.ralnenix.appkit.nativeui.api.Contextual
import com.ralnenix.appkit.nativeui.creator.productdetail.AddToBasketButtonLens
import com.ralnenix.appkit.nativeui.creator.productdetail.ProductColorDimensionLens
import com.ralnenix.appkit.nativeui.creator.productdetail.ProductColorLens
import com.ralnenix.appkit.nativeui.creator.productdetail.ProductGalleryLens
import com.ralnenix.appkit.nativeui.creator.productdetail.ProductLens
import com.ralnenix.appkit.nativeui.creator.productdetail.ProductRecommendationsLens
import com.ralnenix.appkit.nativeui.creator.productdetail.ProductReviewsLens
import com.ralnenix.appkit.nativeui.creator.productdetail.ProductTitleLens
import com.ralnenix.appkit.nativeui.model.domain.Availability
import com.ralnenix.appkit.nativeui.model.domain.Flag
import com.ralnenix.appkit.nativeui.model.domain.Product
import com.ralnenix.appkit.nativeui.model.domain.SizeDimensionMatrix
import com.ralnenix.appkit.nativeui.model.ui.AddToBasketButton
import com.ralnenix.appkit.nativeui.model.ui.LoadingComponent
import com.ralnenix.appkit.nativeui.model.ui.ProductColor
import com.ralnenix.appkit.nativeui.model.ui.ProductColorDimension
import com.ralnenix.appkit.nativeui.model.ui.ProductDimensions
import com.ralnenix.appkit.nativeui.model.ui.ProductTitle
import com.ralnenix.appkit.resources.OGResourcesImpl
import com.ralnenix.appkit.tracking.config.OGConfigDispatcher
import com.ralnenix.appkit.tracking.consent.OGTrackingConsentImpl
import com.ralnenix.appkit.tracking.consent.OGTrackingConsentLocalDataSource
import com.ralnenix.appkit.tracking.overlays.OverlayHandler
import com.ralnenix.appkit.tracking.services.dynamicyield.DynamicYieldTrackingService
import com.ralnenix.appkit.tracking.services.dynamicyield.api.DynamicYieldNetworkDataSource
import com.ralnenix.appkit.tracking.services.dynamicyield.api.DynamicYieldNetworkDataSourceImpl
import com.ralnenix.appkit.tracking.userproperty.DeviceOrientationUserPropertyContributor
import com.ralnenix.appkit.tracking.userproperty.FontSizeZoomUserPropertyContributor
import com.ralnenix.appkit.tracking.userproperty.MotionSensitivityUserPropertyContributor
import com.ralnenix.appkit.tracking.userproperty.OGAccessibilityManager
import com.ralnenix.appkit.tracking.userproperty.OGAccessibilityManagerImpl
import com.ralnenix.appkit.tracking.userproperty.OGAnimationScaleProvider
import com.ralnenix.appkit.tracking.userproperty.OGAnimationScaleProviderImpl
import com.ralnenix.appkit.tracking.userproperty.OGOrientationEventProvider
import com.ralnenix.appkit.tracking.userproperty.OGOrientationEventProviderImpl
import com.ralnenix.appkit.tracking.userproperty.ScreenReaderUserPropertyContributor
import com.ralnenix.appkit.tracking.userproperty.UserPropertyContributor
import com.ralnenix.appkit.tracking.util.FragmentDialogOverlayObserver
import com.ralnenix.blossom.account.AccountNavGraphContributor
import com.ralnenix.blossom.account.AccountTenantSelectionUrlHandler
import com.ralnenix.blossom.account.AccountUrlHandler
import com.ralnenix.blossom.account.api.AddServiceNavigationHeaderInterceptor
import com.ralnenix.blossom.account.api.ServiceNavigationEntriesApiDataSource
import com.ralnenix.blossom.account.navigation.AccountNavigationEntryRepository
import com.ralnenix.blossom.account.navigation.AccountNavigationEntryRepositoryImpl
import com.ralnenix.blossom.account.navigation.ApiServiceEntryToUiServiceEntryConverter
import com.ralnenix.blossom.account.navigation.ConfigBottomEntriesContributor
import com.ralnenix.blossom.account.navigation.ConfigTopEntriesContributor
import com.ralnenix.blossom.account.navigation.RemoteEntriesContributor
import com.ralnenix.blossom.account.navigation.ServiceEntriesContributor
import com.ralnenix.blossom.account.navigation.StaticEntriesContributor
import com.ralnenix.blossom.account.ui.AccountViewModel
import com.ralnenix.blossom.account.ui.TenantSelectionScreenLambda0
import com.ralnenix.blossom.account.ui.TenantSelectionViewModel
import com.ralnenix.blossom.airship.AirshipChannelIdUserAgentContributor
import com.ralnenix.blossom.airship.AirshipInitializerAction
import com.ralnenix.blossom.airship.AirshipPushProvider
import com.ralnenix.blossom.airship.HandlePushOptIn
import com.ralnenix.blossom.airship.RegisterChannelIdChanges
import com.ralnenix.blossom.airship.SetCountryAttributeOnTenantChange
import com.ralnenix.blossom.airship.UpdateAirshipContactOnSessionDataChanges
import com.ralnenix.blossom.airship.channeliddialog.ChannelIdDialogNavGraphContributor
import com.ralnenix.blossom.airship.channeliddialog.ChannelIdDialogUrlHandler
import com.ralnenix.blossom.airship.inbox.InboxConfigurationContributor
import com.ralnenix.blossom.airship.inbox.InboxMessageCatalogContributor
import com.ralnenix.blossom.airship.inbox.InboxTopAppBarActionProvider
import com.ralnenix.blossom.airship.inbox.ToggleAirshipInboxEnabled
import com.ralnenix.blossom.airship.inbox.UpdateInboxOnPageLoad
import com.ralnenix.blossom.airship.inbox.components.ComposableSingletonsInboxInfoScreenKt
import com.ralnenix.blossom.airship.inbox.components.ComposableSingletonsMessageOverviewKt
import com.ralnenix.blossom.airship.tracking.AirshipTrackingService
import com.ralnenix.blossom.airship.tracking.DispatchUserInfoAsCustomEvent
import com.ralnenix.blossom.base.network.BlossomUserAgentProvider
import com.ralnenix.blossom.ui.appbar.AppBarActionProvider
import com.ralnenix.ogkit.base.configuration.ConfigurationContributor
import com.ralnenix.ogkit.inbox.ui.compose.InboxInfoScreenSpec
import com.ralnenix.ogkit.inbox.ui.compose.InboxMessageOverviewSpec
import com.ralnenix.ogkit.navigation.NavGraphContributor
import com.ralnenix.ogkit.navigation.UrlHandler
import com.ralnenix.ogkit.network.NetworkInterceptorContributor
import com.ralnenix.ogkit.push.PushProvider
import com.ralnenix.ogkit.tracking.api.TrackingService
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.ElementCatalogContributorImpl
import com.ralnenix.ogkit.ui.catalog.MutableElementCatalog
import com.urbanairship.http.DefaultHttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.serialization.kotlinx.json.json
import io.ktor.util.bind
import io.ktor.util.singleColorDimension
import kotlinx.serialization.json.JsonBuilder
import kotlin.math.getSafeParentId
import org.koin.core.definition.Definition
import org.koin.core.module.Module

/**
 * classId is fixed at construction and picks the branch for every later invoke call. Values 0 to
 * 28 have their own branch, and any other value, negative ones included, falls through to the
 * catalog registration branch.
 */
class ModuleLambda1(val classId: Int) : (Any) -> Any? {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(arg: Any): Any? {
    // Setup branches return Unit, product branches return null when nothing should be shown, and
    // the others return a value, so a caller has to handle all three kinds of result.
    return when (classId) {
      0 -> {
          val module = arg as Module
          // Built once here and handed only to the OGConfigDispatcher definition, with
          // LogLevel.Assert and an empty map.
          val config = OGTrackingConfig(false, LogLevel.Assert, emptyMap())

          // single gives one shared instance per Koin container, created on first resolution
          // unless createdAtStart is set.
          module.single<OGTrackingConsentImpl>(definition = NativeUiModuleLambda1(28) as Definition<OGTrackingConsentImpl>)
          module.single<OGTrackingDealer>(definition = NativeUiModuleLambda1(29) as Definition<OGTrackingDealer>)
          module.single<OGTracking>(definition = ModuleLambda4(0) as Definition<OGTracking>)
          module.single<OGConfigDispatcher>(definition = ModuleLambda5(0, config) as Definition<OGConfigDispatcher>)
          module.single<OGTrackingConsentLocalDataSource>(definition = ModuleLambda4(1) as Definition<OGTrackingConsentLocalDataSource>)
          // createdAtStart makes Koin build this instance while the container starts rather than
          // on first request, so its construction runs even if nothing injects it.
          module.single<zzj>(createdAtStart = true, definition = ModuleLambda4(2) as Definition<zzj>)
          module.single<OverlayHandler>(definition = ModuleLambda4(3) as Definition<OverlayHandler>)
          module.single<WorkerWrapper.Builder>(createdAtStart = true, definition = ModuleLambda4(4) as Definition<WorkerWrapper.Builder>)

          // bind adds DynamicYieldNetworkDataSource as a secondary type, so requests for that
          // interface resolve to this same singleton.
          module.single<DynamicYieldNetworkDataSourceImpl>(definition = NativeUiModuleLambda1(26) as Definition<DynamicYieldNetworkDataSourceImpl>)
              .bind(DynamicYieldNetworkDataSource::class)

          // Also created eagerly when the container starts, like the createdAtStart entries above.
          module.single<DynamicYieldTrackingService>(createdAtStart = true, definition = NativeUiModuleLambda1(27) as Definition<DynamicYieldTrackingService>)
              .bind(BaseMenuWrapper::class)
          Unit
      }
      1 -> {
          // Decides what the add-to-basket area shows, and a null result means no button at all.
          val lens = arg as AddToBasketButtonLens
              // No button while any dimension has no selectable values
              if (lens.individualDimensions.any { it.values.isEmpty() }) {
                  return null
              }

              val availability = lens.availability
              availability.let {
                  // State is compared with <, so every state ordered before
                  // TEMPORARILY_OUT_OF_STOCK gets an AddToBasket action carrying the lens id.
                  // TEMPORARILY_OUT_OF_STOCK and every state after it get NotifyMe instead.
                  return if (it.state < Availability.State.TEMPORARILY_OUT_OF_STOCK) {
                      LoadingComponent.State.Done(AddToBasketButton.Content.AddToBasket(lens.id))
                  } else {
                      // The elvis return leaves the whole invoke with null when there is no
                      // notifyMeUrl, so an unavailable product without that link shows no button
                      // rather than an empty one.
                      LoadingComponent.State.Done(AddToBasketButton.Content.NotifyMe(it.notifyMeUrl ?: return null))
                  }
              }

      }
      // Wraps a state, such as the Done value built in branch 1, into the button component; any
      // LoadingComponent.State is accepted here, not only Done.
      2 -> {
          val state = arg as LoadingComponent.State
              AddToBasketButton(state)

      }
      // Keeps only the title, so the title step depends on nothing else in the Product.
      3 -> {
          val product = arg as Product
          val lens = ProductTitleLens(product.title)

          return lens
      }
      // Always yields Done; the title step has no case that returns null.
      4 -> {
          val lens = arg as ProductTitleLens
          val content = ProductTitle.Content(lens.title)

          return LoadingComponent.State.Done(content)
      }
      // Reads the Product out of the Contextual wrapper, and the request context itself is not
      // used in this branch.
      5 -> {
          val contextual = arg as Contextual<*>
          val product = contextual.value as Product
          val individualDimensions = product.individualDimensions
          val id = product.id
          val lens = ProductColorDimensionLens(individualDimensions, id)

          return lens
      }
      // Builds the color switcher with one link per color value. A link is marked selected when
      // its productId equals the current product id, and a value without a thumbnailUrl gets no
      // preview.
      6 -> {
          val lens = arg as ProductColorDimensionLens
              // When singleColorDimension finds no color dimension, the whole step returns null
              // and no switcher is shown.
              val dimension = lens.individualDimensions.singleColorDimension() ?: return null
              val links = dimension.values.map { color ->
                  ProductColorDimension.ColorLink(
                      color.text,
                      color.productId,
                      color.thumbnailUrl?.let { ProductColorDimension.ColorLink.Preview.Thumbnail(it) },
                      color.availability,
                      color.productId == lens.id
                  )
              }.sortedWith(ViewLambda0(7, NativeUiModuleLambda1(24)))

              // drop(1).any() is true only when there are two or more links. One color gives false
              // and returns null, since a switcher with a single choice offers nothing, while two
              // colors pass.
              if (!links.asSequence().drop(1).any()) return null
              // The header name comes from the selected link. If no link matches lens.id, orEmpty
              // gives an empty name while all links are still shown.
              val content = ProductColorDimension.Content(links.find { it.isSelected }?.colorName.orEmpty(), links)

              return LoadingComponent.State.Done(content)

      }
      // Wraps the switcher state into its component, accepting any LoadingComponent.State.
      7 -> {
          val state = arg as LoadingComponent.State
              ProductColorDimension(state)

      }
      // Carries the voucher spec along so the next step can suppress the color label for vouchers.
      8 -> {
          val product = arg as Product
          val lens = ProductColorLens(product.individualDimensions, product.voucherSpec)

          return lens
      }
      9 -> {
          val lens = arg as ProductColorLens
              // Any non-null voucherSpec makes this step return null, so voucher products never
              // show a single color label.
              if (lens.voucherSpec != null) return null

              val dimension = lens.individualDimensions.singleColorDimension() ?: return null
              // singleOrNull yields a value only when the color dimension has exactly one value.
              // One color gives its text as the label, while zero or several colors return null;
              // several colors are the case in which branch 6 builds a switcher instead.
              val value = dimension.values.singleOrNull() ?: return null
              val content = ProductColor.Content(value.text)

              return LoadingComponent.State.Done(content)

      }
      // Takes Done specifically, unlike branches 2 and 7, which accept any state, so passing
      // another state subtype fails the cast.
      10 -> {
          val done = arg as LoadingComponent.State.Done
              ProductColor(done)

      }
      11 -> {
          val contextual = arg as Contextual<*>
          val product = contextual.value as Product
          val images = product.images
          // True only when the product is an optimistic fake and the request came from a color
          // selection. A fake product reached any other way, or a real product from a color
          // selection, gives false.
          val isOptimisticColorSelection = product.isOptimisticFake && contextual.context is ProductDetailScreenRequestContext.FromColorSelection
          val flags = product.flags
          val id = product.id
          val lens = ProductGalleryLens(id, images, flags, isOptimisticColorSelection)

          return lens
      }
      // Keeps only the id and reviews, so the reviews step does not depend on the rest of the
      // Product.
      12 -> {
          val product = arg as Product
          val id = product.id
          val reviews = product.reviews
          val lens = ProductReviewsLens(id, reviews)

          return lens
      }
      13 -> {
          val contextual = arg as Contextual<*>
          val product = contextual.value as Product
          // The two values are returned as a List, and lists compare element by element. Two
          // products with the same sku and the same isOptimisticFake value therefore give equal
          // results, while a fake and a real product with one sku differ.
          return listOf(product.sku, product.isOptimisticFake)
      }
      14 -> {
          val product = arg as Product
          val safeParentId = product.getSafeParentId()
          val sku = product.sku
          val shopTheLook = product.shopTheLook
          val moreFromTheSeries = product.moreFromTheSeries
          val lens = ProductRecommendationsLens(safeParentId, sku, shopTheLook, moreFromTheSeries)

          return lens
      }
      15 -> {
          val entry = arg as SizeDimensionMatrix.Entry
              // Counts the values of the entry's child dimension and returns the count as text, so
              // a child with three values gives "3" and an empty child gives "0".
              return entry.child.values.size.toString()

      }
      // Gathers every input the dimension selector needs into one lens, including the fused
      // dimensions, the size matrix, the voucher spec and the size advisor link.
      16 -> {
          val product = arg as Product
          val voucherSpec = product.voucherSpec
          val sizeAdvisorUrl = product.sizeAdvisorUrl
          val id = product.id
          val individualDimensions = product.individualDimensions
          val fusedDimensions = product.fusedDimensions
          val sizeMatrix = product.sizeMatrix
          val lens = ProductLens(id, individualDimensions, fusedDimensions, sizeMatrix, voucherSpec, sizeAdvisorUrl)

          return lens
      }
      17 -> {
          val pair = arg as Pair<*, *>
              // The input is a pair of optional dimension content and a style, and the result
              // pairs a Done state with that same style, or is null.
              val content = pair.first as ProductDimensions.Content?
              val style = pair.second as ProductDimensions.Config.Style

              // Dimensions with a single variant offer no choice and are hidden
              val shownContent = when (content) {
                  is ProductDimensions.VoucherDimension -> content
                  is ProductDimensions.NestedDimensions -> content.takeIf { nested -> nested.entries.flatMap { it.dimension.variants }.size > 1 }
                  is ProductDimensions.FlatDimension -> content.takeIf { it.dimension.variants.size > 1 }
                  // For example, a FlatDimension with two variants is kept, and NestedDimensions
                  // whose two entries have one variant each flatten to 2 and are kept. A voucher
                  // is kept whatever its count, and missing content gives null.
                  null -> null
              } ?: return null

              // The style is passed through untouched, so the caller keeps it alongside the state.
              return LoadingComponent.State.Done(shownContent) to style

      }
      18 -> {
          val builder = arg as JsonBuilder
              // Input fields with no matching property are skipped instead of failing the
              // decoding.
              builder.ignoreUnknownKeys = true
              // Enum values match regardless of letter case, so differently cased input decodes to
              // the same entry.
              builder.decodeEnumsCaseInsensitive = true
              Unit

      }
      19 -> {
          val flag = arg as Flag
              // Uses the name of the flag's type in lower case, so a type named NEW yields new.
              // Kotlin's lowercase() without arguments does not depend on the device locale.
              return flag.type.name.lowercase()

      }
      20 -> {
          val module = arg as Module
          // factory builds a new OGResourcesImpl on every resolution rather than sharing one.
          module.factory<OGResourcesImpl>(definition = NativeUiModuleLambda1(25) as Definition<OGResourcesImpl>)
          Unit
      }
      21 -> {
          val module = arg as Module
          // Wiring for dialog overlay observation, orientation, accessibility and animation-scale
          // providers, and four user-property contributors.
          module.single<FragmentDialogOverlayObserver>(definition = ModuleLambda4(5) as Definition<FragmentDialogOverlayObserver>)

          module.single<zzi>(definition = ModuleLambda4(6) as Definition<zzi>)

          module.single<OGOrientationEventProviderImpl>(definition = ModuleLambda4(7) as Definition<OGOrientationEventProviderImpl>)
              .bind(OGOrientationEventProvider::class)

          // Each bind adds one more UserPropertyContributor, so code that gathers all bound
          // instances of that type sees all four contributors in this branch.
          module.single<DeviceOrientationUserPropertyContributor>(definition = ModuleLambda4(8) as Definition<DeviceOrientationUserPropertyContributor>)
              .bind(UserPropertyContributor::class)

          module.single<FontSizeZoomUserPropertyContributor>(definition = ModuleLambda4(9) as Definition<FontSizeZoomUserPropertyContributor>)
              .bind(UserPropertyContributor::class)

          module.single<OGAccessibilityManagerImpl>(definition = ModuleLambda4(10) as Definition<OGAccessibilityManagerImpl>)
              .bind(OGAccessibilityManager::class)

          module.single<ScreenReaderUserPropertyContributor>(definition = ModuleLambda4(11) as Definition<ScreenReaderUserPropertyContributor>)
              .bind(UserPropertyContributor::class)

          module.single<OGAnimationScaleProviderImpl>(definition = ModuleLambda4(12) as Definition<OGAnimationScaleProviderImpl>)
              .bind(OGAnimationScaleProvider::class)

          module.single<MotionSensitivityUserPropertyContributor>(definition = ModuleLambda4(13) as Definition<MotionSensitivityUserPropertyContributor>)
              .bind(UserPropertyContributor::class)
          Unit
      }
      22 -> {
          // Configures a Ktor HttpClient by installing the logging and content-negotiation
          // plugins. Each plugin is configured by a new ModuleLambda1 whose classId selects branch
          // 23 or 24.
          val config = arg as HttpClientConfig<*>
              config.install(Logging, ModuleLambda1(23) as LoggingConfig.() -> Unit)

              config.install(ContentNegotiation, ModuleLambda1(24) as ContentNegotiationConfig.() -> Unit)

              Unit

      }
      23 -> {
          val config = arg as LoggingConfig
              config.logger = DefaultHttpClient()
              // Logs at INFO level through the logger assigned just above.
              config.level = io.ktor.client.plugins.logging.LogLevel.INFO
              Unit

      }
      24 -> {
          val config = arg as ContentNegotiationConfig
              // Registers JSON conversion with the shared lenientJson instance, used both for
              // request bodies and for decoding responses.
              config.json(lenientJson)
              Unit

      }
      25 -> {
          val module = arg as Module
          // Account wiring: the navigation graph, URL handlers, a header interceptor, four
          // service-entry contributors, the entry repository and two view models.
          module.single<AccountNavGraphContributor>(definition = ModuleLambda4(20) as Definition<AccountNavGraphContributor>)
              .bind(NavGraphContributor::class)

          module.single<AccountTenantSelectionUrlHandler>(definition = ModuleLambda4(24) as Definition<AccountTenantSelectionUrlHandler>)
              .bind(UrlHandler::class)

          module.single<AccountUrlHandler>(definition = ModuleLambda4(25) as Definition<AccountUrlHandler>)
              .bind(UrlHandler::class)

          module.single<AddServiceNavigationHeaderInterceptor>(definition = ModuleLambda4(26) as Definition<AddServiceNavigationHeaderInterceptor>)
              .bind(NetworkInterceptorContributor::class)

          module.single<ApiServiceEntryToUiServiceEntryConverter>(definition = ModuleLambda4(14) as Definition<ApiServiceEntryToUiServiceEntryConverter>)

          module.single<ServiceNavigationEntriesApiDataSource>(definition = ModuleLambda4(15) as Definition<ServiceNavigationEntriesApiDataSource>)

          module.single<RemoteEntriesContributor>(definition = ModuleLambda4(16) as Definition<RemoteEntriesContributor>)
              .bind(ServiceEntriesContributor::class)

          module.single<ConfigTopEntriesContributor>(definition = ModuleLambda4(17) as Definition<ConfigTopEntriesContributor>)
              .bind(ServiceEntriesContributor::class)

          module.single<ConfigBottomEntriesContributor>(definition = ModuleLambda4(18) as Definition<ConfigBottomEntriesContributor>)
              .bind(ServiceEntriesContributor::class)

          module.single<StaticEntriesContributor>(definition = ModuleLambda4(19) as Definition<StaticEntriesContributor>)
              .bind(ServiceEntriesContributor::class)

          module.single<AccountNavigationEntryRepositoryImpl>(definition = ModuleLambda4(21) as Definition<AccountNavigationEntryRepositoryImpl>)
              .bind(AccountNavigationEntryRepository::class)

          // View models are factories, so each request gets a fresh instance rather than one
          // shared across screens.
          module.factory<AccountViewModel>(definition = ModuleLambda4(22) as Definition<AccountViewModel>)

          module.factory<TenantSelectionViewModel>(definition = ModuleLambda4(23) as Definition<TenantSelectionViewModel>)
          Unit
      }
      26 -> {
          val configuration = arg as SemanticsConfiguration
              // Sets the node's semantics traversal index to 0f. Compose visits siblings with
              // lower traversal indices before those with higher ones.
              configuration.traversalIndex = 0f
              Unit

      }
      27 -> {
          val configuration = arg as SemanticsConfiguration
              // Marks the node as a heading so screen readers can move to it by heading.
              configuration.heading()
              configuration.collectionItemInfo = CollectionItemInfo(0, 1)
              Unit

      }
      28 -> {
          val module = arg as Module
          // Airship wiring: the push provider, seven initializer actions, a user-agent
          // contributor, an app-bar action and a tracking service as singletons, then factories
          // for the channel-id dialog and the inbox.
          module.single<AirshipPushProvider>(definition = TenantSelectionScreenLambda0(18, 0.toByte()) as Definition<AirshipPushProvider>)
              .bind(PushProvider::class)

          // Seven singletons here bind to AirshipInitializerAction, so code that gathers all
          // instances of that type receives each of them.
          module.single<HandlePushOptIn>(definition = TenantSelectionScreenLambda0(24, 0.toByte()) as Definition<HandlePushOptIn>)
              .bind(AirshipInitializerAction::class)

          module.single<RegisterChannelIdChanges>(definition = TenantSelectionScreenLambda0(25, 0.toByte()) as Definition<RegisterChannelIdChanges>)
              .bind(AirshipInitializerAction::class)

          module.single<SetCountryAttributeOnTenantChange>(definition = TenantSelectionScreenLambda0(26, 0.toByte()) as Definition<SetCountryAttributeOnTenantChange>)
              .bind(AirshipInitializerAction::class)

          module.single<ToggleAirshipInboxEnabled>(definition = TenantSelectionScreenLambda0(12, 0.toByte()) as Definition<ToggleAirshipInboxEnabled>)
              .bind(AirshipInitializerAction::class)

          module.single<UpdateInboxOnPageLoad>(definition = TenantSelectionScreenLambda0(13, 0.toByte()) as Definition<UpdateInboxOnPageLoad>)
              .bind(AirshipInitializerAction::class)

          module.single<AirshipChannelIdUserAgentContributor>(definition = TenantSelectionScreenLambda0(14, 0.toByte()) as Definition<AirshipChannelIdUserAgentContributor>)
              .bind(BlossomUserAgentProvider.Contributor::class)

          module.single<InboxTopAppBarActionProvider>(definition = TenantSelectionScreenLambda0(15, 0.toByte()) as Definition<InboxTopAppBarActionProvider>)
              .bind(AppBarActionProvider::class)

          module.single<UpdateAirshipContactOnSessionDataChanges>(definition = TenantSelectionScreenLambda0(16, 0.toByte()) as Definition<UpdateAirshipContactOnSessionDataChanges>)
              .bind(AirshipInitializerAction::class)

          module.single<AirshipTrackingService>(definition = TenantSelectionScreenLambda0(17, 0.toByte()) as Definition<AirshipTrackingService>)
              .bind(TrackingService::class)

          module.single<DispatchUserInfoAsCustomEvent>(definition = TenantSelectionScreenLambda0(19, 0.toByte()) as Definition<DispatchUserInfoAsCustomEvent>)
              .bind(AirshipInitializerAction::class)

          // From here on the definitions are factories, so a new contributor or handler is built
          // on each resolution.
          module.factory<ChannelIdDialogNavGraphContributor>(definition = TenantSelectionScreenLambda0(20, 0.toByte()) as Definition<ChannelIdDialogNavGraphContributor>)
              .bind(NavGraphContributor::class)

          module.factory<ChannelIdDialogUrlHandler>(definition = TenantSelectionScreenLambda0(21, 0.toByte()) as Definition<ChannelIdDialogUrlHandler>)
              .bind(UrlHandler::class)

          module.factory<InboxConfigurationContributor>(definition = TenantSelectionScreenLambda0(22, 0.toByte()) as Definition<InboxConfigurationContributor>)
              .bind(ConfigurationContributor::class)

          module.factory<InboxMessageCatalogContributor>(definition = TenantSelectionScreenLambda0(23, 0.toByte()) as Definition<InboxMessageCatalogContributor>)
              .bind(ElementCatalogContributorImpl::class)
          Unit
      }
      else -> {
          // Registers the inbox message overview and the inbox info screen in the element catalog
          val catalog = arg as MutableElementCatalog
          val overviewContent = ComposableSingletonsMessageOverviewKt.`lambda-28719264`
          val overviewScope = CatalogScope(catalog)
          // The key is produced from the catalog, the spec class and a null ID. The string passed
          // alongside names the spec class and the scope.
          val overviewKey = AppModuleContributorOutline0.m(
              catalog, 2,
              AppModuleContributorOutline0.m("Catalog - register ", InboxMessageOverviewSpec::class.java.name, ", with ID null in scope ", overviewScope),
              InboxMessageOverviewSpec::class.java, null
          )
          val emitters = catalog.emitters
          val existingOverview = emitters.getOrDefault(overviewKey, emptyList())
          // getOrDefault with an empty list covers the first registration, and the new emitter is
          // placed before any entries already stored under the key, so registering again adds to
          // the list instead of replacing it.
          emitters[overviewKey] = AppModuleContributorOutline0.m(overviewScope, overviewContent) + existingOverview

          val infoContent = ComposableSingletonsInboxInfoScreenKt.`lambda-78646070`
          val infoScope = CatalogScope(catalog)
          val infoKey = AppModuleContributorOutline0.m(
              catalog, 2,
              AppModuleContributorOutline0.m("Catalog - register ", InboxInfoScreenSpec::class.java.name, ", with ID null in scope ", infoScope),
              InboxInfoScreenSpec::class.java, null
          )
          val existingInfo = emitters.getOrDefault(infoKey, emptyList())
          // The same steps follow for the info screen, and it shares the emitters map with the
          // overview, so both entries end up in one catalog.
          emitters[infoKey] = AppModuleContributorOutline0.m(infoScope, infoContent) + existingInfo
          Unit
      }
    }
  }
}
