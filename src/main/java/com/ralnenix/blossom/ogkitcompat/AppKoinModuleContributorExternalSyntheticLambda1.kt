/*
 * Supplies the bodies of Koin definitions: one Function2 class whose classId picks which object
 * invoke builds from the Scope it is given. Each branch resolves its dependencies with get or
 * getAll and constructs or returns one component, such as a tracking bridge, a localisation
 * helper, a badge source, navigation, splash, onboarding or a URL handler. Six branches share one
 * recipe: build a default feature configuration by reflection, look it up in
 * ConfigurationRepository under its own identifier and any AlternativeFeatureId identifiers, and
 * fall back to the default. Three of those wrap the result in a StateFlow in the coroutine scope.
 * Branch 23 builds a DataStore of OnboardingState, and branch 26 looks one up by the
 * "onboarding_state" qualifier.
 */
package com.ralnenix.blossom.ogkitcompat

import android.content.SharedPreferences
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStoreFile
import androidx.datastore.migrations.SharedPreferencesMigration
import androidx.lifecycle.SavedStateHandle
import app.secrets.suffix
import com.ralnenix.ogkit.base.coroutines.getCoroutineScope
import com.ralnenix.appkit.OGAppKitImpl
import com.ralnenix.appkit.OGAppKitSdk
import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.blossom.app.R
import com.ralnenix.blossom.base.BuildConfiguration
import com.ralnenix.blossom.base.customer.CartBadgeCountSource
import com.ralnenix.blossom.base.customer.WishlistBadgeCountSource
import com.ralnenix.blossom.firebaseconfig.FirebaseRemoteConfigRepository
import com.ralnenix.blossom.modallogin.LoginFeatureConfig
import com.ralnenix.blossom.ogkitcompat.bouncer.ForceAppUpdateSplashContributor
import com.ralnenix.blossom.ogkitcompat.brafitting.BlossomBraFittingStoreFinderAction
import com.ralnenix.blossom.ogkitcompat.customer.BlossomCustomerRepository
import com.ralnenix.blossom.ogkitcompat.customer.CartBadgeCountWebBridgeSource
import com.ralnenix.blossom.ogkitcompat.customer.VoucherBadgeCounterDataSource
import com.ralnenix.blossom.ogkitcompat.customer.WishlistBadgeCountWebBridgeSource
import com.ralnenix.blossom.ogkitcompat.navigation.BlossomBottomNavigationMenuProvider
import com.ralnenix.blossom.ogkitcompat.navigation.BlossomBottomNavigationViewModel
import com.ralnenix.blossom.ogkitcompat.navigation.BlossomTabInfoProvider
import com.ralnenix.blossom.ogkitcompat.onboarding.BlossomOnboardingRepository
import com.ralnenix.blossom.ogkitcompat.onboarding.OnboardingConfiguration
import com.ralnenix.blossom.ogkitcompat.onboarding.OnboardingMigration
import com.ralnenix.blossom.ogkitcompat.onboarding.components.OnboardingElementCatalogContributor
import com.ralnenix.blossom.ogkitcompat.rating.PlayStoreUrlHandler
import com.ralnenix.blossom.ogkitcompat.recommendation.RecommendationFeatureConfiguration
import com.ralnenix.blossom.ogkitcompat.recommendation.RecommendationUrlHandler
import com.ralnenix.blossom.ogkitcompat.splash.BlossomSplashConfig
import com.ralnenix.blossom.ogkitcompat.tracking.DispatchCartCountAsUserProperty
import com.ralnenix.blossom.ogkitcompat.tracking.DispatchWishlistCountAsUserProperty
import com.ralnenix.blossom.ogkitcompat.tracking.HandleSettingsBridgeEvent
import com.ralnenix.blossom.scheme.OGExternalAppSchemeProvider
import com.ralnenix.blossom.storefinder.StoreFinderFeatureConfiguration
import com.ralnenix.blossom.tracking.OGAppKitTrackingBridge
import com.ralnenix.blossom.tracking.OGAppKitWebbridgeTrackingBridge
import com.ralnenix.blossom.tracking.OGTrackingFeatureConfiguration
import com.ralnenix.blossom.tracking.OGTrackingInitializer
import com.ralnenix.blossom.user.api.UserDispatcher
import com.ralnenix.blossom.web.ShopEventDispatcher
import com.ralnenix.blossom.web.WebBridgeEventDispatcher
import com.ralnenix.ogkit.base.configuration.AlternativeFeatureId
import com.ralnenix.ogkit.base.configuration.ConfigurationRepository
import com.ralnenix.ogkit.base.tenant.TenantRepository
import com.ralnenix.ogkit.bottomNavigation.BottomNavigationFeatureConfig
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationController
import com.ralnenix.ogkit.bottomNavigation.navigation.TabInfoProvider
import com.ralnenix.ogkit.customer.CustomerRepository
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.onboarding.OnboardingFeatureConfig
import com.ralnenix.ogkit.onboarding.OnboardingState
import com.ralnenix.ogkit.push.data.PushOptInRepository
import com.ralnenix.ogkit.sharing.Sharing
import com.ralnenix.ogkit.splash.SplashContributor
import com.ralnenix.ogkit.tracking.api.TrackingDealer
import com.ralnenix.ogkit.update.AppUpdateRepository
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import kotlin.reflect.full.createInstance

/**
 * classId is fixed when the object is constructed and selects the single branch that invoke runs.
 * Values 0 to 28 have their own branches, and any other value, negative ones included, falls
 * through to PlayStoreUrlHandler.
 */
class AppKoinModuleContributorExternalSyntheticLambda1(val classId: Int) : Function2<Scope, ParametersHolder, Any?> {
  /**
   * Dependencies come from the Scope p1 through get or getAll. If no definition matches a
   * requested type, Koin throws when the dependency is resolved, so the module must bind every
   * type requested here.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
    when (classId) {
      0 -> {
        // Passes the Android Application from the Koin context to OGAppKitSdk.init and returns
        // whatever init produces. androidApplication only works when Koin was started with an
        // Android context.
        return OGAppKitSdk.init(p1.androidApplication())
      }
      1 -> {
        // This branch receives the coroutine scope from getCoroutineScope together with the
        // dispatcher and the tracking dealer. Cases 4, 5 and 9 follow the same pattern.
        return HandleSettingsBridgeEvent(
          p1.get<WebBridgeEventDispatcher>(),
          p1.getCoroutineScope(),
          p1.get<TrackingDealer>()
        )
      }
      2 -> {
        return OGL10nInitializer(
          p1.getCoroutineScope(),
          p1.get<TenantRepository>(),
          p1.get<OGL10n>(),
          p1.get<BuildConfiguration>()
        )
      }
      3 -> {
        // Returns the localisation object held by the resolved OGAppKitImpl instead of
        // constructing a new one. Case 7 does the same for tracking.
        return p1.get<OGAppKitImpl>().l10n()
      }
      4 -> {
        return DispatchCartCountAsUserProperty(
          p1.get<TrackingDealer>(),
          p1.get<WebBridgeEventDispatcher>(),
          p1.getCoroutineScope()
        )
      }
      5 -> {
        return DispatchWishlistCountAsUserProperty(
          p1.get<TrackingDealer>(),
          p1.get<WebBridgeEventDispatcher>(),
          p1.getCoroutineScope()
        )
      }
      6 -> {
        // Same construction as case 0.
        return OGAppKitSdk.init(p1.androidApplication())
      }
      7 -> {
        return p1.get<OGAppKitImpl>().tracking()
      }
      8 -> {
        return OGAppKitTrackingBridge(p1.get<TrackingDealer>(), p1.get<OGTracking>())
      }
      9 -> {
        return OGAppKitWebbridgeTrackingBridge(
          p1.get<WebBridgeEventDispatcher>(),
          p1.get<OGTracking>(),
          p1.getCoroutineScope()
        )
      }
      10 -> {
        val tracking = p1.get<OGTracking>()
        val repository = p1.get<ConfigurationRepository>()
        // The reflectively created default supplies both the primary identifier and the final
        // fallback value. createInstance throws unless the class has a constructor whose
        // parameters are all optional.
        val configuration = OGTrackingFeatureConfiguration::class.createInstance()
        // Reads the repeatable AlternativeFeatureId annotations on the class. An empty array means
        // only the primary identifier is consulted.
        val alternativeIds = configuration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
        // Worked example with alternatives A and B: the list is [primary, A, B], and reduce nests
        // it as combine(combine(primary, A), B), so each emission is primary ?: A ?: B. If primary
        // is null and A is set, A is used. If all three are null, the default is used. combine
        // emits nothing until every source has emitted at least once.
        val primary = repository.getOrNull(configuration.identifier, OGTrackingFeatureConfiguration.serializer())
        // The primary identifier wins over the alternative ones; the default instance is the last fallback
        val configFlow = if (alternativeIds.isEmpty()) {
          primary.map { it ?: configuration }
        } else {
          (listOf(primary) + alternativeIds.map { repository.getOrNull(it.identifier, OGTrackingFeatureConfiguration.serializer()) })
            .reduce { acc, next -> combine(acc, next) { first, second -> first ?: second } }
            .map { it ?: configuration }
        }
        // Eagerly starts collecting in the shared scope at once, so value can be read before any
        // collector exists. Until the first emission, the state holds a second, separately created
        // default instance rather than configuration.
        val configStateFlow = configFlow.stateIn(
          p1.getCoroutineScope(),
          SharingStarted.Eagerly,
          OGTrackingFeatureConfiguration::class.createInstance()
        )
        // The initializer gets the StateFlow itself rather than a snapshot, so later emissions
        // from the repository reach it.
        return OGTrackingInitializer(
          tracking,
          configStateFlow,
          p1.get<Navigator>(),
          p1.get<ShopEventDispatcher>(),
          p1.get<WebBridgeEventDispatcher>(),
          p1.getCoroutineScope()
        )
      }
      11 -> {
        val sharing = p1.get<Sharing>()
        val ogl10n = p1.get<OGL10n>()
        val repository = p1.get<ConfigurationRepository>()
        // Same lookup-and-fallback recipe as case 10, applied to
        // RecommendationFeatureConfiguration. The resulting StateFlow goes to the URL handler.
        val configuration = RecommendationFeatureConfiguration::class.createInstance()
        val alternativeIds = configuration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
        val primary = repository.getOrNull(configuration.identifier, RecommendationFeatureConfiguration.serializer())
        // The primary identifier wins over the alternative ones; the default instance is the last fallback
        val configFlow = if (alternativeIds.isEmpty()) {
          primary.map { it ?: configuration }
        } else {
          (listOf(primary) + alternativeIds.map { repository.getOrNull(it.identifier, RecommendationFeatureConfiguration.serializer()) })
            .reduce { acc, next -> combine(acc, next) { first, second -> first ?: second } }
            .map { it ?: configuration }
        }
        val configStateFlow = configFlow.stateIn(
          p1.getCoroutineScope(),
          SharingStarted.Eagerly,
          RecommendationFeatureConfiguration::class.createInstance()
        )
        return RecommendationUrlHandler(sharing, ogl10n, configStateFlow)
      }
      12 -> {
        // Builds a list of two entries from the app_scheme and app_scheme_camel_cased string
        // resources, each passed to suffix together with "://". The provider receives them in that
        // order.
        val schemes = listOf(
          suffix(p1.androidContext().getString(R.string.app_scheme), "://"),
          suffix(p1.androidContext().getString(R.string.app_scheme_camel_cased), "://")
        )
        return OGExternalAppSchemeProvider(schemes)
      }
      13 -> {
        return BlossomTabInfoProvider()
      }
      14 -> {
        val customerRepository = p1.get<CustomerRepository>()
        val voucherSource = p1.get<VoucherBadgeCounterDataSource>()
        val userDispatcher = p1.get<UserDispatcher>()
        val repository = p1.get<ConfigurationRepository>()
        // Same recipe again for LoginFeatureConfig. Its StateFlow feeds the menu provider together
        // with the customer repository, the voucher source and the user dispatcher.
        val configuration = LoginFeatureConfig::class.createInstance()
        val alternativeIds = configuration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
        val primary = repository.getOrNull(configuration.identifier, LoginFeatureConfig.serializer())
        // The primary identifier wins over the alternative ones; the default instance is the last fallback
        val configFlow = if (alternativeIds.isEmpty()) {
          primary.map { it ?: configuration }
        } else {
          (listOf(primary) + alternativeIds.map { repository.getOrNull(it.identifier, LoginFeatureConfig.serializer()) })
            .reduce { acc, next -> combine(acc, next) { first, second -> first ?: second } }
            .map { it ?: configuration }
        }
        val configStateFlow = configFlow.stateIn(
          p1.getCoroutineScope(),
          SharingStarted.Eagerly,
          LoginFeatureConfig::class.createInstance()
        )
        return BlossomBottomNavigationMenuProvider(customerRepository, voucherSource, userDispatcher, configStateFlow, p1.get<OGL10n>())
      }
      15 -> {
        val repository = p1.get<ConfigurationRepository>()
        val configuration = StoreFinderFeatureConfiguration::class.createInstance()
        val alternativeIds = configuration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
        val primary = repository.getOrNull(configuration.identifier, StoreFinderFeatureConfiguration.serializer())
        // The primary identifier wins over the alternative ones; the default instance is the last fallback
        val configFlow = if (alternativeIds.isEmpty()) {
          primary.map { it ?: configuration }
        } else {
          (listOf(primary) + alternativeIds.map { repository.getOrNull(it.identifier, StoreFinderFeatureConfiguration.serializer()) })
            .reduce { acc, next -> combine(acc, next) { first, second -> first ?: second } }
            .map { it ?: configuration }
        }
        // Unlike cases 10, 11 and 14, this flow is passed without stateIn. Nothing here caches a
        // current value or starts collecting in the coroutine scope.
        return BlossomBraFittingStoreFinderAction(configFlow)
      }
      16 -> {
        val handle = p1.get<SavedStateHandle>()
        val controller = p1.get<BottomNavigationController>()
        val repository = p1.get<ConfigurationRepository>()
        val configuration = BottomNavigationFeatureConfig::class.createInstance()
        val alternativeIds = configuration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
        val primary = repository.getOrNull(configuration.identifier, BottomNavigationFeatureConfig.serializer())
        // The primary identifier wins over the alternative ones; the default instance is the last fallback
        val configFlow = if (alternativeIds.isEmpty()) {
          primary.map { it ?: configuration }
        } else {
          (listOf(primary) + alternativeIds.map { repository.getOrNull(it.identifier, BottomNavigationFeatureConfig.serializer()) })
            .reduce { acc, next -> combine(acc, next) { first, second -> first ?: second } }
            .map { it ?: configuration }
        }
        // The bottom navigation configuration is also passed as a plain flow. SavedStateHandle
        // must be resolvable from this scope for the definition to succeed.
        return BlossomBottomNavigationViewModel(handle, controller, configFlow, p1.get<Navigator>(), p1.get<TabInfoProvider>())
      }
      17 -> {
        // Cases 17 to 19 each build their source from the same WebBridgeEventDispatcher type and
        // nothing else.
        return CartBadgeCountWebBridgeSource(p1.get<WebBridgeEventDispatcher>())
      }
      18 -> {
        return WishlistBadgeCountWebBridgeSource(p1.get<WebBridgeEventDispatcher>())
      }
      19 -> {
        return VoucherBadgeCounterDataSource(p1.get<WebBridgeEventDispatcher>())
      }
      20 -> {
        // One source per implementing class
        val cartSources = p1.getAll<CartBadgeCountSource>().distinctBy { it::class }
        // distinctBy keeps the first instance that getAll returns for each class and drops later
        // ones. For example, two CartBadgeCountWebBridgeSource instances plus one other cart
        // source give a list of two.
        val wishlistSources = p1.getAll<WishlistBadgeCountSource>().distinctBy { it::class }
        return BlossomCustomerRepository(cartSources, wishlistSources)
      }
      21 -> {
        // The same per-class deduplication applies to splash contributors. If getAll finds none,
        // BlossomSplashConfig receives an empty list.
        return BlossomSplashConfig(p1.getAll<SplashContributor>().distinctBy { it::class })
      }
      22 -> {
        return PostCreateSetup()
      }
      23 -> {
        val context = p1.androidContext()
        // The default value and the corruption handler share defaultState, so a missing file and a
        // corrupted file both read as OnboardingState(false).
        val defaultState = OnboardingState(false)
        // SharedPreferencesMigration runs before the first read of the store. The library then
        // removes the migrated key from those preferences, so the migration does not repeat once
        // it has completed.
        return DataStoreFactory.create(
          serializer = object : Serializer<OnboardingState> {
            override val defaultValue: OnboardingState = defaultState

            override suspend fun readFrom(input: InputStream): OnboardingState =
              try {
                // Reads the whole stream and decodes it as JSON text. Only SerializationException
                // is converted here, so other exception types reach the DataStore caller
                // unchanged.
                Json.decodeFromString(OnboardingState.serializer(), input.readBytes().decodeToString())
              } catch (e: SerializationException) {
                // Wrapping the error as CorruptionException lets ReplaceFileCorruptionHandler
                // overwrite the file with defaultState instead of failing every later read.
                throw CorruptionException("Cannot read onboarding state", e)
              }

            override suspend fun writeTo(t: OnboardingState, output: OutputStream) {
              // Writes the state as UTF-8 JSON bytes. DataStore writes to a temporary file and
              // renames it afterwards, so an interrupted write does not replace the stored state.
              output.write(Json.encodeToString(OnboardingState.serializer(), t).encodeToByteArray())
            }
          },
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
          produceFile = { context.dataStoreFile("onboarding_state") }
        )
      }
      24 -> {
        return OnboardingConfiguration()
      }
      25 -> {
        // The catalog contributor receives whatever OnboardingConfiguration Koin resolves. Case 24
        // builds one with no arguments.
        return OnboardingElementCatalogContributor(p1.get<OnboardingConfiguration>())
      }
      26 -> {
        val repository = p1.get<ConfigurationRepository>()
        val configuration = OnboardingFeatureConfig::class.createInstance()
        val alternativeIds = configuration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
        val primary = repository.getOrNull(configuration.identifier, OnboardingFeatureConfig.serializer())
        // The primary identifier wins over the alternative ones; the default instance is the last fallback
        val configFlow = if (alternativeIds.isEmpty()) {
          primary.map { it ?: configuration }
        } else {
          (listOf(primary) + alternativeIds.map { repository.getOrNull(it.identifier, OnboardingFeatureConfig.serializer()) })
            .reduce { acc, next -> combine(acc, next) { first, second -> first ?: second } }
            .map { it ?: configuration }
        }
        // The lookup uses the "onboarding_state" qualifier, so a DataStore must be registered
        // under exactly that name, or Koin throws. The configuration flow passed next to it is the
        // plain, non-StateFlow variant.
        val store = p1.get<DataStore<OnboardingState>>(StringQualifier("onboarding_state"))
        return BlossomOnboardingRepository(configFlow, store, p1.get<FirebaseRemoteConfigRepository>())
      }
      27 -> {
        return ForceAppUpdateSplashContributor(p1.get<AppUpdateRepository>())
      }
      28 -> {
        // SharedPreferences is resolved without a qualifier, so this branch gets the module's
        // unqualified SharedPreferences binding.
        return PushSettingsMigration(
          p1.get<SharedPreferences>(),
          p1.get<PushOptInRepository>(),
          p1.getCoroutineScope()
        )
      }
      else -> {
        // Reached for every classId outside 0 to 28, because the when statement has no other
        // branch for those values.
        return PlayStoreUrlHandler()
      }
    }
  }
}
