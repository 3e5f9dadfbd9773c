/*
 * Builds dependency objects for Koin, with classId picking which object to construct:
 * push-permission URL handling, basket and wishlist use cases, product reviews, promo-banner event
 * handlers, push opt-in banner storage and view model, salutation, and the search stack. Every
 * call to invoke resolves collaborators from the given Scope and returns a newly constructed
 * object typed as Any. Most branches share one pattern: create a default feature configuration by
 * reflection, read its identifier and AlternativeFeatureId annotations, fetch config flows from
 * ConfigurationRepository, fold them with combine when alternatives exist, and usually turn the
 * result into an eagerly started StateFlow seeded with a fresh default. Several branches resolve
 * types that other branches here construct, such as HandlePromoTriggerEvents, the push opt-in
 * DataStore and data source, and the search data sources, repository and navigator.
 */
package com.ralnenix.blossom.push

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import com.ralnenix.ogkit.base.coroutines.getCoroutineScope
import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.appkit.nativeui.OGNative
import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.blossom.base.tokensafe.TokenSafe
import com.ralnenix.blossom.loginbutton.LoginButton
import com.ralnenix.blossom.productdetail.ProductDetailFeatureConfiguration
import com.ralnenix.blossom.productdetail.ProductDetailConfigFlow26_17_1
import com.ralnenix.blossom.productdetail.ProductDetailConfigFlow26_17_2
import com.ralnenix.blossom.productdetail.ProductDetailConfigFlow26_17_3
import com.ralnenix.blossom.productdetail.productdetailpage.data.AddProductToBasketUseCase
import com.ralnenix.blossom.productdetail.productdetailpage.data.AddProductToWishlistUseCase
import com.ralnenix.blossom.productdetail.productdetailpage.data.AddVoucherToBasketUseCase
import com.ralnenix.blossom.productdetail.productdetailpage.data.BasketBadgeCountNativeSource
import com.ralnenix.blossom.productdetail.productdetailpage.data.GetBasketUseCase
import com.ralnenix.blossom.productdetail.productdetailpage.data.GetWishlistUseCase
import com.ralnenix.blossom.productdetail.productdetailpage.data.RemoveProductFromWishlistUseCase
import com.ralnenix.blossom.productdetail.productdetailpage.data.WishlistBadgeCountNativeSource
import com.ralnenix.blossom.productdetail.productreviewspage.data.GetProductReviewsUseCase
import com.ralnenix.blossom.promobanner.HandlePromoBridgeEvents
import com.ralnenix.blossom.promobanner.HandlePromoPageLoadEvents
import com.ralnenix.blossom.promobanner.HandlePromoTriggerEvents
import com.ralnenix.blossom.promobanner.PromoBannerFeatureConfiguration
import com.ralnenix.blossom.promobanner.PromoBannerConfigStateFlow3_0_1
import com.ralnenix.blossom.promobanner.PromoBannerConfigStateFlow3_0_2
import com.ralnenix.blossom.promobanner.PromoBannerConfigStateFlow3_0_3
import com.ralnenix.blossom.promobanner.PromoBannerConfigStateFlow3_1_1
import com.ralnenix.blossom.promobanner.PromoBannerConfigStateFlow3_1_2
import com.ralnenix.blossom.promobanner.PromoBannerConfigStateFlow3_1_3
import com.ralnenix.blossom.push.pushoptinbanner.PushOptInBannerViewModel
import com.ralnenix.blossom.push.pushoptinbanner.data.PushOptInBannerDataSource
import com.ralnenix.blossom.push.pushoptinbanner.data.PushOptInBannerState
import com.ralnenix.blossom.push.webbridge.PushPromotionTriggerWebBridgeEvent
import com.ralnenix.blossom.salutation.SalutationImpl
import com.ralnenix.blossom.salutation.SalutationConfigStateFlow1_0_1
import com.ralnenix.blossom.salutation.SalutationConfigStateFlow1_0_2
import com.ralnenix.blossom.salutation.SalutationConfigStateFlow1_0_3
import com.ralnenix.blossom.salutation.config.SalutationFeatureConfiguration
import com.ralnenix.blossom.search.SearchConfigStateFlow14_11_1
import com.ralnenix.blossom.search.SearchConfigStateFlow14_11_2
import com.ralnenix.blossom.search.SearchConfigStateFlow14_11_3
import com.ralnenix.blossom.search.SearchConfigStateFlow14_12_1
import com.ralnenix.blossom.search.SearchConfigStateFlow14_12_2
import com.ralnenix.blossom.search.SearchConfigStateFlow14_12_3
import com.ralnenix.blossom.search.SearchConfigStateFlow14_12_4
import com.ralnenix.blossom.search.SearchConfigStateFlow14_12_5
import com.ralnenix.blossom.search.SearchConfigStateFlow14_12_6
import com.ralnenix.blossom.search.SearchConfigFlow14_3_1
import com.ralnenix.blossom.search.SearchConfigFlow14_3_2
import com.ralnenix.blossom.search.SearchConfigFlow14_3_3
import com.ralnenix.blossom.search.SearchConfigStateFlow14_5_1
import com.ralnenix.blossom.search.SearchConfigStateFlow14_5_2
import com.ralnenix.blossom.search.SearchConfigStateFlow14_5_3
import com.ralnenix.blossom.search.SearchConfigStateFlow14_6_1
import com.ralnenix.blossom.search.SearchConfigStateFlow14_6_2
import com.ralnenix.blossom.search.SearchConfigStateFlow14_6_3
import com.ralnenix.blossom.search.SearchConfigStateFlow14_7_1
import com.ralnenix.blossom.search.SearchConfigStateFlow14_7_2
import com.ralnenix.blossom.search.SearchConfigStateFlow14_7_3
import com.ralnenix.blossom.search.SearchJsonDataStore14_7_1
import com.ralnenix.blossom.search.SearchJsonDataStore14_7_2
import com.ralnenix.blossom.search.SearchJsonDataStore14_7_3
import com.ralnenix.blossom.search.SearchJsonDataStore14_7_4
import com.ralnenix.blossom.search.SearchConfigFlow14_9_1
import com.ralnenix.blossom.search.SearchConfigFlow14_9_2
import com.ralnenix.blossom.search.SearchConfigFlow14_9_3
import com.ralnenix.blossom.search.SearchNavGraphContributor
import com.ralnenix.blossom.search.api.BlossomSearchNavigator
import com.ralnenix.blossom.search.api.DefaultEmptyCustomAction
import com.ralnenix.blossom.search.api.SearchCustomActionProvider
import com.ralnenix.blossom.search.api.SearchTopAppBarActionProvider
import com.ralnenix.blossom.search.api.SearchUrlHandler
import com.ralnenix.blossom.search.repository.PriceFormatter
import com.ralnenix.blossom.search.repository.SearchLocalDataSource
import com.ralnenix.blossom.search.repository.SearchRemoteDataSource
import com.ralnenix.blossom.search.repository.SearchRepository
import com.ralnenix.blossom.search.repository.SearchRepositoryImpl
import com.ralnenix.blossom.search.repository.SearchShortcutContributor
import com.ralnenix.blossom.search.repository.SearchSuggestionPriceFormatter
import com.ralnenix.blossom.search.repository.config.SearchFeatureConfig
import com.ralnenix.blossom.search.repository.data.history.SearchHistory
import com.ralnenix.blossom.search.repository.local.SearchLocalDataSourceImpl
import com.ralnenix.blossom.search.repository.remote.FeatureConfigShortcutsContributor
import com.ralnenix.blossom.search.repository.remote.SearchHeaderInterceptor
import com.ralnenix.blossom.search.repository.remote.SearchRemoteDataSourceImpl
import com.ralnenix.blossom.search.ui.SearchElementCatalogContributor
import com.ralnenix.blossom.search.ui.SearchViewModel
import com.ralnenix.blossom.ui.bettertoast.BetterToastController
import com.ralnenix.blossom.user.api.UserDispatcher
import com.ralnenix.blossom.web.ShopEventDispatcher
import com.ralnenix.blossom.web.WebBridgeEventDispatcher
import com.ralnenix.ogkit.base.ActivityListener
import com.ralnenix.ogkit.base.configuration.AlternativeFeatureId
import com.ralnenix.ogkit.base.configuration.ConfigurationRepository
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.tenant.TenantRepository
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.network.SessionRepository
import com.ralnenix.ogkit.push.PushFeatureConfiguration
import com.ralnenix.ogkit.push.data.PushOptInRepository
import com.ralnenix.ogkit.search.api.SearchNavigator
import com.ralnenix.ogkit.ui.util.AccessibilityAnnouncer
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlin.reflect.full.createInstance
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

// Koin definitions of the push, product detail, promo banner, salutation and search modules, selected by classId.
public class PushKoinModuleContributorLambda1(
    public val classId: Int,
) : Function2<Scope, ParametersHolder, Any> {
  /**
   * Koin calls this with the resolving Scope, and the branch chosen by classId fixes the concrete
   * type behind the Any result, so the caller must cast to the matching type. Values 0 through 28
   * each have an explicit branch; every other value, negative or above 28, falls to else and
   * yields a SearchTopAppBarActionProvider. Each scope.get throws when Koin has no matching
   * definition, so one missing registration fails the whole construction.
   */
  override operator fun invoke(scope: Scope, parameters: ParametersHolder): Any {
    when (classId) {
      // Branch 0 builds two independent config pipelines, one for the permission dialog config and
      // one for PushFeatureConfiguration, because HandlePushPermissionUrl takes a state of each.
      0 -> {
        val activityListener = scope.get<ActivityListener>()
        val configurationRepository = scope.get<ConfigurationRepository>()
        // createInstance only works for a class whose constructor can be called with no arguments,
        // all parameters optional, and throws IllegalArgumentException otherwise; this instance
        // supplies the identifier, the annotations and the fallback handed to the wrapper.
        val dialogConfig = PushPermissionDialogFeatureConfig::class.createInstance()
        // getAnnotationsByType returns an empty array when the class carries no
        // AlternativeFeatureId, which selects the single-source path; each repeated annotation
        // adds one more source to merge.
        val dialogAlternativeIds = dialogConfig.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
        // Flow for the primary identifier; it is passed on together with the default instance in
        // either path.
        val dialogConfigFlow = configurationRepository.getOrNull(dialogConfig.identifier, PushPermissionDialogFeatureConfig.serializer())
        // The check is made once, at construction time, so the set of sources cannot change while
        // the resulting flow is in use.
        val dialogFlow = if (dialogAlternativeIds.isEmpty()) {
          PushConfigStateFlow6_0_1(dialogConfigFlow, dialogConfig)
        } else {
          // Merge the primary config with the configs published under alternative ids.
          val alternativeFlows = dialogAlternativeIds.map {
            configurationRepository.getOrNull(it.identifier, PushPermissionDialogFeatureConfig.serializer())
          }
          // The list always holds at least the primary flow, so reduce never sees an empty list.
          // With two alternative ids the list is [primary, alt1, alt2] and the fold yields
          // primary.combine(alt1, t).combine(alt2, t2), constructing one new
          // PushConfigStateFlow6_0_2 transform per step; combine emits only after every source has
          // emitted once, so one silent source keeps the merged flow silent.
          val combined = (listOf(dialogConfigFlow) + alternativeFlows).reduce { acc, next ->
            acc.combine(next, PushConfigStateFlow6_0_2(null))
          }
          PushConfigStateFlow6_0_3(combined, dialogConfig)
        }
        // SharingStarted.Eagerly starts collecting in the scope returned by getCoroutineScope
        // right away and keeps going until that scope is cancelled; StateFlow holds only the
        // latest value and skips values equal to the current one.
        val dialogConfigState = dialogFlow.stateIn(
          getCoroutineScope(scope),
          SharingStarted.Eagerly,
          PushPermissionDialogFeatureConfig::class.createInstance(),
        )
        // Same sequence of steps for PushFeatureConfiguration, with its own wrappers
        // PushConfigStateFlow6_0_4 to 6_0_6 and its own repository lookup.
        val pushConfigurationRepository = scope.get<ConfigurationRepository>()
        val pushConfig = PushFeatureConfiguration::class.createInstance()
        val pushAlternativeIds = pushConfig.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
        val pushConfigFlow = pushConfigurationRepository.getOrNull(pushConfig.identifier, PushFeatureConfiguration.serializer())
        val pushFlow = if (pushAlternativeIds.isEmpty()) {
          PushConfigStateFlow6_0_4(pushConfigFlow, pushConfig)
        } else {
          val alternativeFlows = pushAlternativeIds.map {
            pushConfigurationRepository.getOrNull(it.identifier, PushFeatureConfiguration.serializer())
          }
          val combined = (listOf(pushConfigFlow) + alternativeFlows).reduce { acc, next ->
            acc.combine(next, PushConfigStateFlow6_0_5(null))
          }
          PushConfigStateFlow6_0_6(combined, pushConfig)
        }
        val pushConfigState = pushFlow.stateIn(
          getCoroutineScope(scope),
          SharingStarted.Eagerly,
          PushFeatureConfiguration::class.createInstance(),
        )
        val tracking = scope.get<OGTracking>()
        // The handler receives both configs as states already being collected, plus the activity
        // listener and tracking.
        return HandlePushPermissionUrl(activityListener, dialogConfigState, pushConfigState, tracking)
      }
      // Branches 1 to 3 all pair OGNative with BasketBadgeCountNativeSource; only the use-case
      // class differs.
      1 -> {
        val ogNative = scope.get<OGNative>()
        val basketBadgeCountNativeSource = scope.get<BasketBadgeCountNativeSource>()
        return GetBasketUseCase(ogNative, basketBadgeCountNativeSource)
      }
      2 -> {
        val ogNative = scope.get<OGNative>()
        val basketBadgeCountNativeSource = scope.get<BasketBadgeCountNativeSource>()
        return AddProductToBasketUseCase(ogNative, basketBadgeCountNativeSource)
      }
      3 -> {
        val ogNative = scope.get<OGNative>()
        val basketBadgeCountNativeSource = scope.get<BasketBadgeCountNativeSource>()
        return AddVoucherToBasketUseCase(ogNative, basketBadgeCountNativeSource)
      }
      // Branches 4 to 6 pair OGNative with WishlistBadgeCountNativeSource instead of the basket
      // source.
      4 -> {
        val ogNative = scope.get<OGNative>()
        val wishlistBadgeCountNativeSource = scope.get<WishlistBadgeCountNativeSource>()
        return GetWishlistUseCase(ogNative, wishlistBadgeCountNativeSource)
      }
      // The add and remove wishlist use cases also take AccessibilityAnnouncer and OGL10n, which
      // the basket use cases and GetWishlistUseCase do not.
      5 -> {
        val ogNative = scope.get<OGNative>()
        val wishlistBadgeCountNativeSource = scope.get<WishlistBadgeCountNativeSource>()
        val accessibilityAnnouncer = scope.get<AccessibilityAnnouncer>()
        val ogL10n = scope.get<OGL10n>()
        return AddProductToWishlistUseCase(ogNative, wishlistBadgeCountNativeSource, accessibilityAnnouncer, ogL10n)
      }
      6 -> {
        val ogNative = scope.get<OGNative>()
        val wishlistBadgeCountNativeSource = scope.get<WishlistBadgeCountNativeSource>()
        val accessibilityAnnouncer = scope.get<AccessibilityAnnouncer>()
        val ogL10n = scope.get<OGL10n>()
        return RemoveProductFromWishlistUseCase(ogNative, wishlistBadgeCountNativeSource, accessibilityAnnouncer, ogL10n)
      }
      // Builds the product-detail config flow with the same merge pattern but without stateIn.
      7 -> {
        val ogNative = scope.get<OGNative>()
        val configurationRepository = scope.get<ConfigurationRepository>()
        val config = ProductDetailFeatureConfiguration::class.createInstance()
        val alternativeIds = config.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
        val configFlow = configurationRepository.getOrNull(config.identifier, ProductDetailFeatureConfiguration.serializer())
        val flow = if (alternativeIds.isEmpty()) {
          ProductDetailConfigFlow26_17_1(configFlow, config)
        } else {
          val alternativeFlows = alternativeIds.map {
            configurationRepository.getOrNull(it.identifier, ProductDetailFeatureConfiguration.serializer())
          }
          val combined = (listOf(configFlow) + alternativeFlows).reduce { acc, next ->
            acc.combine(next, ProductDetailConfigFlow26_17_2(null))
          }
          ProductDetailConfigFlow26_17_3(combined, config)
        }
        // The use case gets a cold flow rather than a StateFlow: there is no default value to read
        // synchronously, and the config sources are collected only when the use case collects this
        // flow.
        return GetProductReviewsUseCase(ogNative, flow)
      }
      // Branches 8 and 9 both build a PromoBannerFeatureConfiguration state, each with its own
      // wrapper classes and its own StateFlow, so the two handlers share no config state instance.
      8 -> {
        // HandlePromoTriggerEvents is resolved from the scope; branch 10 of this class is where
        // that type is constructed.
        val handlePromoTriggerEvents = scope.get<HandlePromoTriggerEvents>()
        val configurationRepository = scope.get<ConfigurationRepository>()
        val config = PromoBannerFeatureConfiguration::class.createInstance()
        val alternativeIds = config.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
        val configFlow = configurationRepository.getOrNull(config.identifier, PromoBannerFeatureConfiguration.serializer())
        val flow = if (alternativeIds.isEmpty()) {
          PromoBannerConfigStateFlow3_0_1(configFlow, config)
        } else {
          val alternativeFlows = alternativeIds.map {
            configurationRepository.getOrNull(it.identifier, PromoBannerFeatureConfiguration.serializer())
          }
          val combined = (listOf(configFlow) + alternativeFlows).reduce { acc, next ->
            acc.combine(next, PromoBannerConfigStateFlow3_0_2(null))
          }
          PromoBannerConfigStateFlow3_0_3(combined, config)
        }
        val configState = flow.stateIn(
          getCoroutineScope(scope),
          SharingStarted.Eagerly,
          PromoBannerFeatureConfiguration::class.createInstance(),
        )
        val webBridgeEventDispatcher = scope.get<WebBridgeEventDispatcher>()
        val coroutineScope = getCoroutineScope(scope)
        // Bridge events come from WebBridgeEventDispatcher and are processed in the coroutine
        // scope passed last.
        return HandlePromoBridgeEvents(handlePromoTriggerEvents, configState, webBridgeEventDispatcher, coroutineScope)
      }
      9 -> {
        val handlePromoTriggerEvents = scope.get<HandlePromoTriggerEvents>()
        val configurationRepository = scope.get<ConfigurationRepository>()
        val config = PromoBannerFeatureConfiguration::class.createInstance()
        val alternativeIds = config.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
        val configFlow = configurationRepository.getOrNull(config.identifier, PromoBannerFeatureConfiguration.serializer())
        val flow = if (alternativeIds.isEmpty()) {
          PromoBannerConfigStateFlow3_1_1(configFlow, config)
        } else {
          val alternativeFlows = alternativeIds.map {
            configurationRepository.getOrNull(it.identifier, PromoBannerFeatureConfiguration.serializer())
          }
          val combined = (listOf(configFlow) + alternativeFlows).reduce { acc, next ->
            acc.combine(next, PromoBannerConfigStateFlow3_1_2(null))
          }
          PromoBannerConfigStateFlow3_1_3(combined, config)
        }
        val configState = flow.stateIn(
          getCoroutineScope(scope),
          SharingStarted.Eagerly,
          PromoBannerFeatureConfiguration::class.createInstance(),
        )
        // Page-load handling listens on ShopEventDispatcher instead of the web bridge dispatcher
        // used in branch 8.
        val shopEventDispatcher = scope.get<ShopEventDispatcher>()
        val coroutineScope = getCoroutineScope(scope)
        return HandlePromoPageLoadEvents(handlePromoTriggerEvents, configState, shopEventDispatcher, coroutineScope)
      }
      // Branch 10 needs no feature config, only a coroutine scope, localisation and the toast
      // controller.
      10 -> {
        val coroutineScope = getCoroutineScope(scope)
        val ogL10n = scope.get<OGL10n>()
        val toastController = scope.get<BetterToastController>()
        return HandlePromoTriggerEvents(coroutineScope, ogL10n, toastController)
      }
      // The promotion trigger takes PushOptInRepository alongside navigation and the web bridge
      // dispatcher.
      11 -> {
        val navigator = scope.get<Navigator>()
        val webBridgeEventDispatcher = scope.get<WebBridgeEventDispatcher>()
        val coroutineScope = getCoroutineScope(scope)
        val pushOptInRepository = scope.get<PushOptInRepository>()
        return PushPromotionTriggerWebBridgeEvent(navigator, webBridgeEventDispatcher, coroutineScope, pushOptInRepository)
      }
      12 -> {
        val context = scope.get<Context>()
        val ogL10n = scope.get<OGL10n>()
        // Context is resolved with scope.get here, while the DataStore branches use
        // androidContext().
        return StaticPromotionLayerDataRepository(context, ogL10n)
      }
      13 -> {
        // JSON datastore holding the state of the push opt-in banner.
        val context = scope.androidContext()
        // One default state feeds both the corruption handler and the serializer.
        val defaultState = PushOptInBannerState()
        // DataStore invokes this handler when reading throws CorruptionException, and the value it
        // yields is written over the damaged file.
        val corruptionHandler = ReplaceFileCorruptionHandler(PushJsonDataStore6_3_1(defaultState))
        val produceMigrations = PushJsonDataStore6_3_2.INSTANCE
        val serializer = PushJsonDataStore6_3_3(defaultState)
        produceMigrations.invoke(context)
        // DataStore permits only one active instance per file in a process, and each call of this
        // branch constructs a new one on the file named "push_opt_in_banner_state".
        return DataStoreFactory.create(
          serializer = serializer,
          corruptionHandler = corruptionHandler,
          migrations = emptyList(),
          produceFile = PushJsonDataStore6_3_4(context, "push_opt_in_banner_state"),
        )
      }
      14 -> {
        // The qualifier text equals the file name used in branch 13; Koin's get throws unless a
        // DataStore<PushOptInBannerState> is registered under exactly this name.
        val qualifier = StringQualifier("push_opt_in_banner_state")
        val dataStore = scope.get<DataStore<PushOptInBannerState>>(qualifier)
        return PushOptInBannerDataSource(dataStore)
      }
      15 -> {
        // The opt-in banner config follows the merge-and-stateIn pattern with wrappers
        // PushConfigStateFlow6_5_1 to 6_5_3.
        val configurationRepository = scope.get<ConfigurationRepository>()
        val config = PushOptInBannerFeatureConfig::class.createInstance()
        val alternativeIds = config.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
        val configFlow = configurationRepository.getOrNull(config.identifier, PushOptInBannerFeatureConfig.serializer())
        val flow = if (alternativeIds.isEmpty()) {
          PushConfigStateFlow6_5_1(configFlow, config)
        } else {
          val alternativeFlows = alternativeIds.map {
            configurationRepository.getOrNull(it.identifier, PushOptInBannerFeatureConfig.serializer())
          }
          val combined = (listOf(configFlow) + alternativeFlows).reduce { acc, next ->
            acc.combine(next, PushConfigStateFlow6_5_2(null))
          }
          PushConfigStateFlow6_5_3(combined, config)
        }
        val configState = flow.stateIn(
          getCoroutineScope(scope),
          SharingStarted.Eagerly,
          PushOptInBannerFeatureConfig::class.createInstance(),
        )
        val pushOptInRepository = scope.get<PushOptInRepository>()
        val tracking = scope.get<OGTracking>()
        // The data source resolved here is of the type branch 14 constructs around the qualified
        // DataStore.
        val dataSource = scope.get<PushOptInBannerDataSource>()
        // The view model reads config from the eager state and persists banner state through the
        // data source.
        return PushOptInBannerViewModel(configState, pushOptInRepository, tracking, dataSource)
      }
      // The salutation config goes through the same merge and eager StateFlow steps before being
      // handed to SalutationImpl.
      16 -> {
        val configurationRepository = scope.get<ConfigurationRepository>()
        val config = SalutationFeatureConfiguration::class.createInstance()
        val alternativeIds = config.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
        val configFlow = configurationRepository.getOrNull(config.identifier, SalutationFeatureConfiguration.serializer())
        val flow = if (alternativeIds.isEmpty()) {
          SalutationConfigStateFlow1_0_1(configFlow, config)
        } else {
          val alternativeFlows = alternativeIds.map {
            configurationRepository.getOrNull(it.identifier, SalutationFeatureConfiguration.serializer())
          }
          val combined = (listOf(configFlow) + alternativeFlows).reduce { acc, next ->
            acc.combine(next, SalutationConfigStateFlow1_0_2(null))
          }
          SalutationConfigStateFlow1_0_3(combined, config)
        }
        val configState = flow.stateIn(
          getCoroutineScope(scope),
          SharingStarted.Eagerly,
          SalutationFeatureConfiguration::class.createInstance(),
        )
        val userDispatcher = scope.get<UserDispatcher>()
        val loginButton = scope.get<LoginButton>()
        val ogL10n = scope.get<OGL10n>()
        return SalutationImpl(configState, userDispatcher, loginButton, ogL10n)
      }
      // Branches 17, 18, 19, 24 and 25 each build a separate eager StateFlow of
      // SearchFeatureConfig, each from its own wrapper classes, so every search object holds its
      // own state rather than one shared instance.
      17 -> {
        val configurationRepository = scope.get<ConfigurationRepository>()
        val config = SearchFeatureConfig::class.createInstance()
        val alternativeIds = config.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
        val configFlow = configurationRepository.getOrNull(config.identifier, SearchFeatureConfig.serializer())
        val flow = if (alternativeIds.isEmpty()) {
          SearchConfigStateFlow14_5_1(configFlow, config)
        } else {
          val alternativeFlows = alternativeIds.map {
            configurationRepository.getOrNull(it.identifier, SearchFeatureConfig.serializer())
          }
          val combined = (listOf(configFlow) + alternativeFlows).reduce { acc, next ->
            acc.combine(next, SearchConfigStateFlow14_5_2(null))
          }
          SearchConfigStateFlow14_5_3(combined, config)
        }
        val configState = flow.stateIn(
          getCoroutineScope(scope),
          SharingStarted.Eagerly,
          SearchFeatureConfig::class.createInstance(),
        )
        // SearchUrlHandler depends on nothing but the search config state.
        return SearchUrlHandler(configState)
      }
      18 -> {
        val sessionRepository = scope.get<SessionRepository>()
        val configurationRepository = scope.get<ConfigurationRepository>()
        val config = SearchFeatureConfig::class.createInstance()
        val alternativeIds = config.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
        val configFlow = configurationRepository.getOrNull(config.identifier, SearchFeatureConfig.serializer())
        val flow = if (alternativeIds.isEmpty()) {
          SearchConfigStateFlow14_6_1(configFlow, config)
        } else {
          val alternativeFlows = alternativeIds.map {
            configurationRepository.getOrNull(it.identifier, SearchFeatureConfig.serializer())
          }
          val combined = (listOf(configFlow) + alternativeFlows).reduce { acc, next ->
            acc.combine(next, SearchConfigStateFlow14_6_2(null))
          }
          SearchConfigStateFlow14_6_3(combined, config)
        }
        val configState = flow.stateIn(
          getCoroutineScope(scope),
          SharingStarted.Eagerly,
          SearchFeatureConfig::class.createInstance(),
        )
        // The remote data source combines the session repository with the current search config.
        return SearchRemoteDataSourceImpl(sessionRepository, configState)
      }
      19 -> {
        // JSON datastore holding the search history.
        val context = scope.androidContext()
        // An empty history is both the first value of a new file and the replacement written over
        // a corrupt one.
        val defaultHistory = SearchHistory(emptyList())
        val corruptionHandler = ReplaceFileCorruptionHandler(SearchJsonDataStore14_7_1(defaultHistory))
        val produceMigrations = SearchJsonDataStore14_7_2.INSTANCE
        val serializer = SearchJsonDataStore14_7_3(defaultHistory)
        produceMigrations.invoke(context)
        // This DataStore is created inline and passed straight in, not resolved from the scope, so
        // each call of this branch opens the "search_history" file again.
        val dataStore = DataStoreFactory.create(
          serializer = serializer,
          corruptionHandler = corruptionHandler,
          migrations = emptyList(),
          produceFile = SearchJsonDataStore14_7_4(context, "search_history"),
        )
        val configurationRepository = scope.get<ConfigurationRepository>()
        val config = SearchFeatureConfig::class.createInstance()
        val alternativeIds = config.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
        val configFlow = configurationRepository.getOrNull(config.identifier, SearchFeatureConfig.serializer())
        val flow = if (alternativeIds.isEmpty()) {
          SearchConfigStateFlow14_7_1(configFlow, config)
        } else {
          val alternativeFlows = alternativeIds.map {
            configurationRepository.getOrNull(it.identifier, SearchFeatureConfig.serializer())
          }
          val combined = (listOf(configFlow) + alternativeFlows).reduce { acc, next ->
            acc.combine(next, SearchConfigStateFlow14_7_2(null))
          }
          SearchConfigStateFlow14_7_3(combined, config)
        }
        val configState = flow.stateIn(
          getCoroutineScope(scope),
          SharingStarted.Eagerly,
          SearchFeatureConfig::class.createInstance(),
        )
        // Local data source combines persisted history with the current search config.
        return SearchLocalDataSourceImpl(dataStore, configState)
      }
      20 -> {
        val tenantRepository = scope.get<TenantRepository>()
        val ogL10n = scope.get<OGL10n>()
        // The formatter is built from tenant data and localisation, with no feature config.
        return SearchSuggestionPriceFormatter(tenantRepository, ogL10n)
      }
      // Like branch 7, this passes the merged flow without stateIn, so the contributor gets no
      // initial default and collects the sources itself.
      21 -> {
        val configurationRepository = scope.get<ConfigurationRepository>()
        val config = SearchFeatureConfig::class.createInstance()
        val alternativeIds = config.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
        val configFlow = configurationRepository.getOrNull(config.identifier, SearchFeatureConfig.serializer())
        val flow = if (alternativeIds.isEmpty()) {
          SearchConfigFlow14_9_1(configFlow, config)
        } else {
          val alternativeFlows = alternativeIds.map {
            configurationRepository.getOrNull(it.identifier, SearchFeatureConfig.serializer())
          }
          val combined = (listOf(configFlow) + alternativeFlows).reduce { acc, next ->
            acc.combine(next, SearchConfigFlow14_9_2(null))
          }
          SearchConfigFlow14_9_3(combined, config)
        }
        return FeatureConfigShortcutsContributor(flow)
      }
      22 -> {
        // Branches 22, 26 and 28 take no dependencies and build their object directly.
        return SearchElementCatalogContributor()
      }
      23 -> {
        // Branches 18, 20 and 19 of this class construct SearchRemoteDataSourceImpl,
        // SearchSuggestionPriceFormatter and SearchLocalDataSourceImpl.
        val remoteDataSource = scope.get<SearchRemoteDataSource>()
        val priceFormatter = scope.get<PriceFormatter>()
        val localDataSource = scope.get<SearchLocalDataSource>()
        // Only one shortcut contributor per implementation class.
        val shortcutContributors = scope.getAll<SearchShortcutContributor>().distinctBy { it::class }
        val ogL10n = scope.get<OGL10n>()
        return SearchRepositoryImpl(remoteDataSource, priceFormatter, localDataSource, shortcutContributors, ogL10n)
      }
      24 -> {
        // The token store, search config state and tenant data are the three inputs the search
        // header interceptor receives.
        val tokenSafe = scope.get<TokenSafe>()
        val configurationRepository = scope.get<ConfigurationRepository>()
        val config = SearchFeatureConfig::class.createInstance()
        val alternativeIds = config.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
        val configFlow = configurationRepository.getOrNull(config.identifier, SearchFeatureConfig.serializer())
        val flow = if (alternativeIds.isEmpty()) {
          SearchConfigStateFlow14_11_1(configFlow, config)
        } else {
          val alternativeFlows = alternativeIds.map {
            configurationRepository.getOrNull(it.identifier, SearchFeatureConfig.serializer())
          }
          val combined = (listOf(configFlow) + alternativeFlows).reduce { acc, next ->
            acc.combine(next, SearchConfigStateFlow14_11_2(null))
          }
          SearchConfigStateFlow14_11_3(combined, config)
        }
        val configState = flow.stateIn(
          getCoroutineScope(scope),
          SharingStarted.Eagerly,
          SearchFeatureConfig::class.createInstance(),
        )
        val tenantRepository = scope.get<TenantRepository>()
        return SearchHeaderInterceptor(tokenSafe, configState, tenantRepository)
      }
      // The search view model needs two eager states, search config and base URL config, built one
      // after the other with wrappers 14_12_1 to 14_12_3 and 14_12_4 to 14_12_6.
      25 -> {
        val navigator = scope.get<Navigator>()
        val configurationRepository = scope.get<ConfigurationRepository>()
        val searchConfig = SearchFeatureConfig::class.createInstance()
        val searchAlternativeIds = searchConfig.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
        val searchConfigFlow = configurationRepository.getOrNull(searchConfig.identifier, SearchFeatureConfig.serializer())
        val searchFlow = if (searchAlternativeIds.isEmpty()) {
          SearchConfigStateFlow14_12_1(searchConfigFlow, searchConfig)
        } else {
          val alternativeFlows = searchAlternativeIds.map {
            configurationRepository.getOrNull(it.identifier, SearchFeatureConfig.serializer())
          }
          val combined = (listOf(searchConfigFlow) + alternativeFlows).reduce { acc, next ->
            acc.combine(next, SearchConfigStateFlow14_12_2(null))
          }
          SearchConfigStateFlow14_12_3(combined, searchConfig)
        }
        val searchConfigState = searchFlow.stateIn(
          getCoroutineScope(scope),
          SharingStarted.Eagerly,
          SearchFeatureConfig::class.createInstance(),
        )
        // The repository is resolved a second time for the base URL pipeline, which follows the
        // same reflection, merge and stateIn steps as the search pipeline above.
        val baseUrlConfigurationRepository = scope.get<ConfigurationRepository>()
        val baseUrlConfig = BaseUrlFeatureConfiguration::class.createInstance()
        val baseUrlAlternativeIds = baseUrlConfig.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
        val baseUrlConfigFlow = baseUrlConfigurationRepository.getOrNull(baseUrlConfig.identifier, BaseUrlFeatureConfiguration.serializer())
        val baseUrlFlow = if (baseUrlAlternativeIds.isEmpty()) {
          SearchConfigStateFlow14_12_4(baseUrlConfigFlow, baseUrlConfig)
        } else {
          val alternativeFlows = baseUrlAlternativeIds.map {
            baseUrlConfigurationRepository.getOrNull(it.identifier, BaseUrlFeatureConfiguration.serializer())
          }
          val combined = (listOf(baseUrlConfigFlow) + alternativeFlows).reduce { acc, next ->
            acc.combine(next, SearchConfigStateFlow14_12_5(null))
          }
          SearchConfigStateFlow14_12_6(combined, baseUrlConfig)
        }
        val baseUrlConfigState = baseUrlFlow.stateIn(
          getCoroutineScope(scope),
          SharingStarted.Eagerly,
          BaseUrlFeatureConfiguration::class.createInstance(),
        )
        // SearchRepository is resolved from the scope; branch 23 constructs SearchRepositoryImpl.
        val searchRepository = scope.get<SearchRepository>()
        val tracking = scope.get<OGTracking>()
        val userDispatcher = scope.get<UserDispatcher>()
        // SearchCustomActionProvider is resolved; branch 26 constructs DefaultEmptyCustomAction,
        // which needs no dependencies.
        val customActionProvider = scope.get<SearchCustomActionProvider>()
        val accessibilityAnnouncer = scope.get<AccessibilityAnnouncer>()
        val ogL10n = scope.get<OGL10n>()
        // Argument order must follow the SearchViewModel constructor, with the search state passed
        // before the base URL state.
        return SearchViewModel(
          navigator,
          searchConfigState,
          baseUrlConfigState,
          searchRepository,
          tracking,
          userDispatcher,
          customActionProvider,
          accessibilityAnnouncer,
          ogL10n,
        )
      }
      26 -> {
        return DefaultEmptyCustomAction()
      }
      27 -> {
        val navigator = scope.get<Navigator>()
        // BlossomSearchNavigator wraps the general Navigator; the else branch resolves
        // SearchNavigator from the scope.
        return BlossomSearchNavigator(navigator)
      }
      28 -> {
        return SearchNavGraphContributor()
      }
      else -> {
        // Catch-all branch: it also answers any classId outside 0 to 28, not just one intended
        // value.
        val searchNavigator = scope.get<SearchNavigator>()
        val configurationRepository = scope.get<ConfigurationRepository>()
        val config = SearchFeatureConfig::class.createInstance()
        val alternativeIds = config.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
        val configFlow = configurationRepository.getOrNull(config.identifier, SearchFeatureConfig.serializer())
        // The search config flow here uses wrappers SearchConfigFlow14_3_1 to 14_3_3 and, unlike
        // the other search branches, is not converted with stateIn.
        val flow = if (alternativeIds.isEmpty()) {
          SearchConfigFlow14_3_1(configFlow, config)
        } else {
          val alternativeFlows = alternativeIds.map {
            configurationRepository.getOrNull(it.identifier, SearchFeatureConfig.serializer())
          }
          val combined = (listOf(configFlow) + alternativeFlows).reduce { acc, next ->
            acc.combine(next, SearchConfigFlow14_3_2(null))
          }
          SearchConfigFlow14_3_3(combined, config)
        }
        val coroutineScope = getCoroutineScope(scope)
        val tracking = scope.get<OGTracking>()
        val ogL10n = scope.get<OGL10n>()
        // The action provider gets the cold config flow together with a coroutine scope in which
        // it can collect it.
        return SearchTopAppBarActionProvider(searchNavigator, flow, coroutineScope, tracking, ogL10n)
      }
    }
  }

}
