/*
 * Builds, by an integer selector, the objects for push opt-in, onboarding, networking and
 * printing, and in one case recomposes a hero image. Each call to invoke receives the resolving
 * Koin Scope and its ParametersHolder. A branch pulls its dependencies from the scope, turns
 * feature configuration into flows through configFlow and hands everything to a constructor. Where
 * a consumer needs a current configuration value, the flow is converted into an eagerly started
 * StateFlow seeded with the class's default instance. Two JSON-backed DataStores are created under
 * string names, and other branches fetch them with named qualifiers that must carry the same
 * strings.
 */
package com.ralnenix.ogkit.push

import android.content.Context
import android.webkit.CookieManager
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.datastore.core.DataStore
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.blossom.ogkitcompat.splash.BlossomSplashConfig
import com.ralnenix.ogkit.base.configuration.AlternativeFeatureId
import com.ralnenix.ogkit.base.configuration.ConfigurationRepository
import com.ralnenix.ogkit.base.datastore.jsonDataStore
import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.BasicAuthFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.UrlMappingFeatureConfig
import com.ralnenix.ogkit.base.tenant.DefaultUserFacingTenantsProvider
import com.ralnenix.ogkit.base.tenant.SystemLocaleTenantMapping
import com.ralnenix.ogkit.base.tenant.TenantRepository
import com.ralnenix.ogkit.base.util.lenientJson
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.network.BasicAuthNetworkInterceptorContributor
import com.ralnenix.ogkit.network.DefaultHeaderProvider
import com.ralnenix.ogkit.network.DefaultSessionProvider
import com.ralnenix.ogkit.network.OkHttpClientProvider
import com.ralnenix.ogkit.network.RetrofitProvider
import com.ralnenix.ogkit.network.SessionFeatureConfiguration
import com.ralnenix.ogkit.network.SessionRepository
import com.ralnenix.ogkit.network.SslOkHttpConfigurator
import com.ralnenix.ogkit.network.SyncedCookieJar
import com.ralnenix.ogkit.onboarding.OnboardingElementCatalogContributor
import com.ralnenix.ogkit.onboarding.OnboardingFeatureConfig
import com.ralnenix.ogkit.onboarding.OnboardingRepository
import com.ralnenix.ogkit.onboarding.OnboardingSplashContributor
import com.ralnenix.ogkit.onboarding.OnboardingState
import com.ralnenix.ogkit.onboarding.OnboardingViewModel
import com.ralnenix.ogkit.printing.Printing
import com.ralnenix.ogkit.push.data.HandleDisplayPushPromotionLayer
import com.ralnenix.ogkit.push.data.PushOptInLocalDataSource
import com.ralnenix.ogkit.push.data.PushOptInRepository
import com.ralnenix.ogkit.push.data.PushPromotionFeatureConfiguration
import com.ralnenix.ogkit.push.data.PushSystemDataSource
import com.ralnenix.ogkit.push.data.SavedPushOptInState
import com.ralnenix.ogkit.push.ui.OGLinkToSystemSettingsDialog
import com.ralnenix.ogkit.push.ui.PushCheckoutCompletedHandler
import com.ralnenix.ogkit.push.ui.composable.PrePushHeroImage
import com.ralnenix.ogkit.push.ui.navigation.PushNavGraphContributor
import com.ralnenix.ogkit.push.ui.navigation.PushNavigator
import com.ralnenix.ogkit.push.ui.pushoptin.CustomPromotionLayerDataRepository
import com.ralnenix.ogkit.push.ui.pushoptin.DefaultCustomPromotionLayerDataRepository
import com.ralnenix.ogkit.push.ui.pushoptin.PushOptInNavArgs
import com.ralnenix.ogkit.push.ui.pushoptin.PushOptInViewModel
import com.ralnenix.ogkit.push.ui.settings.PushSettingsViewModel
import com.ralnenix.ogkit.tracking.api.TrackingDealer
import com.ralnenix.ogkit.ui.util.AccessibilityAnnouncer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.serialization.serializer
import okhttp3.Authenticator
import okhttp3.MediaType.Companion.toMediaType
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import kotlin.reflect.full.createInstance

/**
 * classId picks the branch of invoke and so which object a call produces, while marker is ignored.
 * The Function2 shape matches Koin's Scope.(ParametersHolder) -> T definition type, so one class
 * can serve as many definitions.
 */
class PushKoinModuleContributorLambda1(val classId: Int, @Suppress("UNUSED_PARAMETER") marker: Byte) : Function2<Any?, Any?, Any?> {

    // The single-argument form always selects the composable branch.
    constructor(@Suppress("UNUSED_PARAMETER") unused: Int) : this(29, 0)

    /**
     * receiver is cast to Scope in every branch that reads it, except the final branch, which
     * expects a Composer; a receiver of the wrong type throws ClassCastException. argument is read
     * only by the PushOptInViewModel branch. Most branches build a new object per call, but the
     * CookieManager and Authenticator.NONE branches return existing shared instances.
     */
    override operator fun invoke(receiver: Any?, argument: Any?): Any? = when(classId) {
            0 -> {
                val scope = receiver as Scope
                val navigator: Navigator = scope.get()
                val coroutineScope: CoroutineScope = scope.getCoroutineScope()
                val pushOptInRepository: PushOptInRepository = scope.get()
                // PushNavigator gets a cold Flow rather than a StateFlow, so it has no
                // configuration value until the repository's flow emits.
                val pushFeatureConfigurationFlow: Flow<PushFeatureConfiguration> = scope.configFlow<PushFeatureConfiguration>()
                PushNavigator(navigator, coroutineScope, pushOptInRepository, pushFeatureConfigurationFlow)
            }
            // Needs no dependencies, so the receiver is not touched here.
            1 -> SslOkHttpConfigurator()
            2 -> {
                val scope = receiver as Scope
                val basicAuthFeatureConfigurationFlow: Flow<BasicAuthFeatureConfiguration> = scope.configFlow<BasicAuthFeatureConfiguration>()
                val coroutineScope: CoroutineScope = scope.getCoroutineScope()
                val sharingStarted: SharingStarted = SharingStarted.Eagerly
                // With SharingStarted.Eagerly, stateIn starts collecting in coroutineScope
                // immediately and exposes the default instance until the first configuration
                // arrives, so readers of value never wait. createInstance throws if the class has
                // no constructor that can be called without arguments.
                val basicAuthFeatureConfiguration: StateFlow<BasicAuthFeatureConfiguration> = basicAuthFeatureConfigurationFlow.stateIn(coroutineScope, sharingStarted, BasicAuthFeatureConfiguration::class.createInstance())
                val baseUrlFeatureConfigurationFlow: Flow<BaseUrlFeatureConfiguration> = scope.configFlow<BaseUrlFeatureConfiguration>()
                val coroutineScope2: CoroutineScope = scope.getCoroutineScope()
                val sharingStarted2: SharingStarted = SharingStarted.Eagerly
                // Same pattern for the base URL; the two StateFlows are separate collectors and
                // can hold values from different moments.
                val baseUrlFeatureConfiguration: StateFlow<BaseUrlFeatureConfiguration> = baseUrlFeatureConfigurationFlow.stateIn(coroutineScope2, sharingStarted2, BaseUrlFeatureConfiguration::class.createInstance())
                BasicAuthNetworkInterceptorContributor(basicAuthFeatureConfiguration, baseUrlFeatureConfiguration)
            }
            3 -> {
                val scope = receiver as Scope
                val baseUrlFeatureConfigurationFlow: Flow<BaseUrlFeatureConfiguration> = scope.configFlow<BaseUrlFeatureConfiguration>()
                val coroutineScope: CoroutineScope = scope.getCoroutineScope()
                val sharingStarted: SharingStarted = SharingStarted.Eagerly
                val baseUrlFeatureConfiguration: StateFlow<BaseUrlFeatureConfiguration> = baseUrlFeatureConfigurationFlow.stateIn(coroutineScope, sharingStarted, BaseUrlFeatureConfiguration::class.createInstance())
                val defaultSessionProvider: DefaultSessionProvider = scope.get()
                val okHttpClientProvider: OkHttpClientProvider = scope.get()
                val retrofitProvider: RetrofitProvider = scope.get()
                val coroutineScope2: CoroutineScope = scope.getCoroutineScope()
                val sessionFeatureConfigurationFlow: Flow<SessionFeatureConfiguration> = scope.configFlow<SessionFeatureConfiguration>()
                val coroutineScope3: CoroutineScope = scope.getCoroutineScope()
                val sharingStarted2: SharingStarted = SharingStarted.Eagerly
                // SessionRepository gets the base URL and session configuration as StateFlows with
                // default seeds, while coroutineScope2 is passed on as is.
                val sessionFeatureConfiguration: StateFlow<SessionFeatureConfiguration> = sessionFeatureConfigurationFlow.stateIn(coroutineScope3, sharingStarted2, SessionFeatureConfiguration::class.createInstance())
                SessionRepository(baseUrlFeatureConfiguration, defaultSessionProvider, okHttpClientProvider, retrofitProvider, coroutineScope2, sessionFeatureConfiguration)
            }
            4 -> {
                val scope = receiver as Scope
                val retrofitProvider: RetrofitProvider = scope.get()
                // The base URL and the OkHttp client both come from the resolved RetrofitProvider,
                // and request and response bodies are handled by lenientJson under the
                // application/json media type. Retrofit's baseUrl throws IllegalArgumentException
                // unless the URL's path ends in a slash, so the api value must keep that form.
                Retrofit.Builder()
                    .baseUrl(retrofitProvider.baseUrl.api)
                    .addConverterFactory(lenientJson.asConverterFactory("application/json".toMediaType()))
                    .client(retrofitProvider.okHttpClientProvider.getOkHttpClient())
                    .build()
            }
            5 -> DefaultSessionProvider()
            6 -> DefaultHeaderProvider()
            // Android's process-wide CookieManager instance, not a new object per call.
            7 -> CookieManager.getInstance()
            8 -> {
                val scope = receiver as Scope
                // The single constructor argument is resolved by SyncedCookieJar's parameter type.
                SyncedCookieJar(scope.get())
            }
            // OkHttp's no-op authenticator returns no retried request, so a 401 response is passed
            // to the caller unchanged.
            9 -> Authenticator.NONE
            10 -> OkHttpClientProvider()
            11 -> {
                val scope = receiver as Scope
                val baseUrlFeatureConfigurationFlow: Flow<BaseUrlFeatureConfiguration> = scope.configFlow<BaseUrlFeatureConfiguration>()
                val coroutineScope: CoroutineScope = scope.getCoroutineScope()
                val sharingStarted: SharingStarted = SharingStarted.Eagerly
                val baseUrlFeatureConfiguration: StateFlow<BaseUrlFeatureConfiguration> = baseUrlFeatureConfigurationFlow.stateIn(coroutineScope, sharingStarted, BaseUrlFeatureConfiguration::class.createInstance())
                val okHttpClientProvider: OkHttpClientProvider = scope.get()
                RetrofitProvider(baseUrlFeatureConfiguration, okHttpClientProvider)
            }
            12 -> {
                val scope = receiver as Scope
                val context: Context = scope.get()
                // JSON-backed store that falls back to the given default state
                jsonDataStore(context, "onboarding_state", OnboardingState(false))
            }
            13 -> {
                val scope = receiver as Scope
                val onboardingFeatureConfigurationFlow: Flow<OnboardingFeatureConfig> = scope.configFlow<OnboardingFeatureConfig>()
                // The DataStore is resolved by qualifier, not by type alone; the string must equal
                // the "onboarding_state" name used when the store is built, or Koin will not find
                // this bean.
                val onboardingDatastore: DataStore<OnboardingState> = scope.get(named("onboarding_state"))
                OnboardingRepository(onboardingFeatureConfigurationFlow, onboardingDatastore)
            }
            // The contributor is given an empty lambda, so invoking that callback has no effect.
            14 -> OnboardingElementCatalogContributor { -> }
            15 -> {
                val scope = receiver as Scope
                val repository: OnboardingRepository = scope.get()
                OnboardingSplashContributor(repository)
            }
            16 -> {
                val scope = receiver as Scope
                val tenantRepository: TenantRepository = scope.get()
                val defaultUserFacingTenantsProvider: DefaultUserFacingTenantsProvider = scope.get()
                val onboardingRepository: OnboardingRepository = scope.get()
                val blossomSplashConfig: BlossomSplashConfig = scope.get()
                val trackingDealer: TrackingDealer = scope.get()
                val systemLocaleTenantMapping: SystemLocaleTenantMapping = scope.get()
                val baseUrlFeatureConfigurationStateFlow: Flow<BaseUrlFeatureConfiguration> = scope.configFlow<BaseUrlFeatureConfiguration>()
                val coroutineScope: CoroutineScope = scope.getCoroutineScope()
                val sharingStarted: SharingStarted = SharingStarted.Eagerly
                // The base URL is held as a seeded StateFlow, whereas the onboarding configuration
                // below is passed as a cold Flow with no initial value.
                val baseUrlFeatureConfiguration: StateFlow<BaseUrlFeatureConfiguration> = baseUrlFeatureConfigurationStateFlow.stateIn(coroutineScope, sharingStarted, BaseUrlFeatureConfiguration::class.createInstance())
                val onboardingFeatureConfiguration: Flow<OnboardingFeatureConfig> = scope.configFlow<OnboardingFeatureConfig>()
                val accessibilityAnnouncer: AccessibilityAnnouncer = scope.get()
                val ogl10n: OGL10n = scope.get()
                OnboardingViewModel(tenantRepository, defaultUserFacingTenantsProvider, onboardingRepository, blossomSplashConfig, trackingDealer, systemLocaleTenantMapping, baseUrlFeatureConfiguration, onboardingFeatureConfiguration, accessibilityAnnouncer, ogl10n)
            }
            17 -> {
                val scope = receiver as Scope
                // Both constructor arguments are resolved from the scope by their parameter types.
                Printing(scope.get(), scope.get())
            }
            18 -> {
                val scope = receiver as Scope
                // Both constructor arguments are resolved from the scope by their parameter types.
                PushOptInRepository(scope.get(), scope.get())
            }
            19 -> {
                val scope = receiver as Scope
                val pushOptInRepository: PushOptInRepository = scope.get()
                val pushFeatureConfigurationFlow: Flow<PushFeatureConfiguration> = scope.configFlow<PushFeatureConfiguration>()
                val pushNavigator: PushNavigator = scope.get()
                val coroutineScope: CoroutineScope = scope.getCoroutineScope()
                // The handler takes the raw push configuration flow, so it has no configuration
                // until that flow first emits.
                PushCheckoutCompletedHandler(pushOptInRepository, pushFeatureConfigurationFlow, pushNavigator, coroutineScope)
            }
            20 -> {
                val scope = receiver as Scope
                val customPromotionLayerDataRepository: CustomPromotionLayerDataRepository = scope.get()
                val pushPromotionFeatureConfigurationFlow: Flow<PushPromotionFeatureConfiguration> = scope.configFlow<PushPromotionFeatureConfiguration>()
                val coroutineScope: CoroutineScope = scope.getCoroutineScope()
                val sharingStarted: SharingStarted = SharingStarted.Eagerly
                // Seeded with the default promotion configuration, so the layer decision can read
                // a value before the repository answers.
                val pushPromotionFeatureConfiguration: StateFlow<PushPromotionFeatureConfiguration> = pushPromotionFeatureConfigurationFlow.stateIn(coroutineScope, sharingStarted, PushPromotionFeatureConfiguration::class.createInstance())
                HandleDisplayPushPromotionLayer(customPromotionLayerDataRepository, pushPromotionFeatureConfiguration)
            }
            21 -> DefaultCustomPromotionLayerDataRepository()
            22 -> OGLinkToSystemSettingsDialog()
            23 -> PushNavGraphContributor()
            // The only branch that uses argument; it must be the ParametersHolder that carries the
            // opt-in navigation arguments.
            24 -> viewModelPushOptIn(receiver as Scope, argument as ParametersHolder)
            25 -> {
                val scope = receiver as Scope
                val pushOptInRepository: PushOptInRepository = scope.get()
                val navigator: Navigator = scope.get()
                val pushProvider: PushProvider = scope.get()
                val trackingDealer: TrackingDealer = scope.get()
                val pushFeatureConfiguration: Flow<PushFeatureConfiguration> = scope.configFlow<PushFeatureConfiguration>()
                val urlMappingFeatureConfiguration: Flow<UrlMappingFeatureConfig> = scope.configFlow<UrlMappingFeatureConfig>()
                // Both configurations arrive as cold flows, each falling back to its default
                // instance when the repository yields null.
                PushSettingsViewModel(pushOptInRepository, navigator, pushProvider, trackingDealer, pushFeatureConfiguration, urlMappingFeatureConfiguration)
            }
            26 -> {
                val scope = receiver as Scope
                val context: Context = scope.get()
                // JSON-backed store that falls back to an empty opt-in state
                jsonDataStore(context, "push_opt_in", SavedPushOptInState(null, null, null))
            }
            27 -> {
                val scope = receiver as Scope
                // Qualifier "push_opt_in" must equal the name given to the store built in the
                // branch above. androidContext throws if no Android context was registered with
                // Koin.
                PushOptInLocalDataSource(scope.get(named("push_opt_in")), scope.androidContext())
            }
            // Delegates so the configuration lookup and context access stay in one helper.
            28 -> systemDataSourceFactory(receiver as Scope)
            else -> {
                // Recomposition restart of the hero image
                val composer = receiver as Composer
                // Recomposes the hero image with the given composer and the flags produced by
                // updateChangedFlags, then returns Unit as the Function2 result.
                PrePushHeroImage(composer, updateChangedFlags(1))
                Unit
            }
        }

    // Reads a feature configuration, preferring the main identifier over its alternatives and falling back to the default instance.
    private inline fun <reified T : FeatureConfiguration> Scope.configFlow(): Flow<T> {
        val configurationRepository: ConfigurationRepository = get()
        // The default instance does double duty: it supplies the identifier and annotations for
        // the lookup and becomes the value whenever every source yields null. Building it requires
        // a no-argument constructor.
        val defaultConfiguration = T::class.createInstance()
        // Reads every AlternativeFeatureId annotation on the class, repeated ones included; an
        // empty array means no fallback identifiers.
        val alternativeFeatureIds = defaultConfiguration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
        val configurationFlow = configurationRepository.getOrNull(defaultConfiguration.identifier, serializer<T>())
        if (alternativeFeatureIds.isEmpty()) {
            // A null from the repository means no stored configuration, and it is replaced by the
            // default.
            return configurationFlow.map { it ?: defaultConfiguration }
        }
        val alternativeFlows = alternativeFeatureIds.map { configurationRepository.getOrNull(it.identifier, serializer<T>()) }
        // reduce folds from the left, so the primary flow keeps precedence: with alternatives A
        // and B the result is combine(combine(main, A), B). If main emits null, A emits x and B
        // emits y, the value is x; if all three emit null, the default is used. combine emits
        // nothing until every source has emitted once, so one silent source holds back the whole
        // result.
        return (listOf(configurationFlow) + alternativeFlows)
            .reduce { first, second -> combine(first, second) { a, b -> a ?: b } }
            .map { it ?: defaultConfiguration }
    }

    /**
     * Passes the push configuration flow and the registered Android context; androidContext throws
     * if Koin has none.
     */
    private final fun systemDataSourceFactory(scope: Scope): PushSystemDataSource = PushSystemDataSource(scope.configFlow<PushFeatureConfiguration>(), scope.androidContext())

    private final fun viewModelPushOptIn(scope: Scope, parameters: ParametersHolder): PushOptInViewModel {
        val pushOptInRepository: PushOptInRepository = scope.get()
        val navigator: Navigator = scope.get()
        val trackingDealer: TrackingDealer = scope.get()
        // Looked up by type among the parameters passed to the definition; the lookup fails if the
        // caller supplied none of that type.
        val pushOptInNavArgs: PushOptInNavArgs.Type = parameters.get()
        val urlMappingFeatureConfiguration: Flow<UrlMappingFeatureConfig> = scope.configFlow<UrlMappingFeatureConfig>()
        val pushFeatureConfiguration: Flow<PushFeatureConfiguration> = scope.configFlow<PushFeatureConfiguration>()
        val pushPromotionFeatureConfiguration: Flow<PushPromotionFeatureConfiguration> = scope.configFlow<PushPromotionFeatureConfiguration>()
        // Argument order must match the PushOptInViewModel constructor, and the three
        // configuration flows are passed cold, each falling back to its own default.
        return PushOptInViewModel(pushOptInRepository, navigator, trackingDealer, pushOptInNavArgs, urlMappingFeatureConfiguration, pushFeatureConfiguration, pushPromotionFeatureConfiguration)
    }
}
