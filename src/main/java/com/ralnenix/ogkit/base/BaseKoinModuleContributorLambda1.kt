/*
 * Builds each object that the app's Koin modules define. The single invoke gets the Koin Scope and
 * the definition parameters, and a when on classId picks what to construct, pulling collaborators
 * from the scope with get, getAll and string qualifiers. Crash reporting, base URL, allowed
 * domains and checkout settings are read from ConfigurationRepository as flows keyed by the
 * configuration's identifier and any AlternativeFeatureId annotations, fall back to a default
 * instance, and are usually held as StateFlows with stateIn. Tenant objects form a chain: the
 * asset tenant files and the tenant_id DataStore feed TenantRepositoryImpl, which host association
 * and the configuration contributor then read. Each requested type or qualifier must be registered
 * in the modules, or creation fails at resolution time.
 */
package com.ralnenix.ogkit.base

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.view.accessibility.AccessibilityManager
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import com.ralnenix.blossom.base.DataStoreFileProvider
import androidx.lifecycle.SavedStateHandle
import com.ralnenix.ogkit.base.coroutines.getCoroutineScope
import com.google.firebase.perf.FirebasePerformance
import com.ralnenix.ogkit.base.configuration.AlternativeFeatureId
import com.ralnenix.ogkit.base.configuration.ConfigurationRepository
import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.AllowedDomainsFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.FirebaseCrashReportingFeatureConfiguration
import com.ralnenix.ogkit.base.firebase.CrashReportOptInState
import com.ralnenix.ogkit.base.firebase.FirebaseRepository
import com.ralnenix.ogkit.base.performance.FirebasePerformanceService
import com.ralnenix.ogkit.base.performance.LogPerformanceService
import com.ralnenix.ogkit.base.performance.Performance
import com.ralnenix.ogkit.base.performance.PerformanceService
import com.ralnenix.ogkit.base.resilience.CachingLocalDataSource
import com.ralnenix.ogkit.base.resilience.LocalStorageCachingRepository
import com.ralnenix.ogkit.base.resilience.NetworkStateRepository
import com.ralnenix.ogkit.base.tenant.AssetsFilesTenantsProvider
import com.ralnenix.ogkit.base.tenant.DefaultUserFacingTenantsProvider
import com.ralnenix.ogkit.base.tenant.EnvironmentToTenantDataStoreMigration
import com.ralnenix.ogkit.base.tenant.SystemLocaleTenantMapping
import com.ralnenix.ogkit.base.tenant.TenantConfigurationContributor
import com.ralnenix.ogkit.base.tenant.TenantHostAssociationProvider
import com.ralnenix.ogkit.base.tenant.TenantIdLocalDataSource
import com.ralnenix.ogkit.base.tenant.TenantRepository
import com.ralnenix.ogkit.base.tenant.TenantRepositoryImpl
import com.ralnenix.ogkit.checkout.CheckoutActivityViewModel
import com.ralnenix.ogkit.checkout.CheckoutFeatureConfig
import com.ralnenix.ogkit.checkout.CheckoutNavGraphContributor
import com.ralnenix.ogkit.checkout.CheckoutNavigator
import com.ralnenix.ogkit.checkout.CheckoutUrlHandler
import com.ralnenix.ogkit.checkout.completed.CheckoutCompletedCoordinator
import com.ralnenix.ogkit.checkout.completed.CheckoutCompletedHandler
import com.ralnenix.ogkit.checkout.web.CheckoutWebFragmentViewModel
import com.ralnenix.ogkit.customer.CustomerRepository
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.tracking.api.TrackingDealer
import com.ralnenix.ogkit.web.ui.WebFragmentViewModel
import com.ralnenix.ogkit.web.webview.WebViewModelDependencies
import org.koin.core.error.DefinitionParameterException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import org.koin.ext.getFullName
import kotlin.reflect.full.createInstance

// Definition bodies of the Koin modules; classId selects the definition to create.
class BaseKoinModuleContributorLambda1(
    val classId: Int,
) : (Any?, Any?) -> Any? {
    /**
     * The receiver is always the Koin scope, and the argument is the definition parameters. Only
     * definition 27 reads the argument, and a wrong argument type fails with a
     * ClassCastException.
     */
    override fun invoke(
        receiver: Any?,
        argument: Any?
    ): Any? {
        // Shared by every stateIn below: Eagerly starts collecting as soon as the StateFlow is
        // created and keeps collecting until the scope's coroutine scope is cancelled, even with
        // no subscribers.
        val eagerly = SharingStarted.Eagerly
        // Each branch leaves invoke through return inside run. A classId without a branch, such as
        // 23 or a negative number, reaches else and builds a CheckoutNavGraphContributor.
        when (classId) {
            0 -> run{
                val scope = receiver as Scope
                // The cast means the application context must be an Application, or this
                // definition throws ClassCastException.
                return scope.androidContext().applicationContext as Application
            }
            1 -> run{
                return DefaultAppCompatDelegateProvider()
            }
            2 -> run{
                val scope = receiver as Scope
                val assetsFilesTenantsProvider = scope.get<AssetsFilesTenantsProvider>()
                // The user-facing tenant list is derived from the same AssetsFilesTenantsProvider
                // that definition 17 builds from the app's assets.
                return DefaultUserFacingTenantsProvider(assetsFilesTenantsProvider)
            }
            3 -> run{
                val scope = receiver as Scope
                // A null or differently typed system service fails the non-null cast here rather
                // than later at the call site.
                return scope.androidContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
            }
            4 -> run{
                val scope = receiver as Scope
                // Keeps only the first registered service of each runtime class, in getAll order.
                // For example, two LogPerformanceService entries and one
                // FirebasePerformanceService give a list of two. Performance receives a mutable
                // ArrayList copy of that result.
                val performanceServices = ArrayList(scope.getAll<PerformanceService>().distinctBy { it::class })
                return Performance(performanceServices)
            }
            5 -> run{
                FirebasePerformance.getInstance()
                return FirebasePerformanceService()
            }
            6 -> run{
                return LogPerformanceService()
            }
            7 -> run{
                val scope = receiver as Scope
                val configurationRepository = scope.get<ConfigurationRepository>()
                // createInstance needs a constructor whose parameters are all optional, and throws
                // IllegalArgumentException otherwise. This instance supplies the identifier and is
                // also the fallback when nothing is stored.
                val configuration: FeatureConfiguration = FirebaseCrashReportingFeatureConfiguration::class.createInstance()
                // Returns an empty array when the class has no AlternativeFeatureId annotation,
                // which selects the single-flow branch below.
                val alternativeIds = configuration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
                val storedFlow = configurationRepository.getOrNull(configuration.identifier, FirebaseCrashReportingFeatureConfiguration.serializer())
                // Combines the configuration stored under the primary id with those stored under its alternative ids.
                val configFlow: Flow<FirebaseCrashReportingFeatureConfiguration> = if (alternativeIds.isEmpty()) {
                    // With no alternative ids, a null from the repository, meaning nothing is
                    // stored under the identifier, maps to the default instance built above.
                    storedFlow.map { (it ?: configuration) as FirebaseCrashReportingFeatureConfiguration }
                } else {
                    // Each alternative id gets its own repository flow, in annotation order, and
                    // each is decoded with the same serializer as the primary id.
                    val alternativeFlows = ArrayList<Flow<*>>(alternativeIds.size)
                    for (alternativeId in alternativeIds) {
                        alternativeFlows.add(configurationRepository.getOrNull(alternativeId.identifier, FirebaseCrashReportingFeatureConfiguration.serializer()))
                    }
                    // The list always starts with the primary flow, so reduce never sees an empty
                    // list. Folding with combine gives the first non-null value in list order. For
                    // example, primary null, first alternative A and second alternative B gives
                    // (null ?: A) ?: B, which is A. combine emits only after every source has
                    // emitted once, so this flow stays silent until all ids have produced a value.
                    val merged = (listOf(storedFlow) + alternativeFlows).reduce { accumulated, next ->
                        combine(accumulated, next) { first, second -> first ?: second }
                    }
                    // When every id yields null, the default instance is used, so downstream code
                    // never sees null.
                    merged.map { (it ?: configuration) as FirebaseCrashReportingFeatureConfiguration }
                }
                // The initial value is a second default instance, separate from the fallback
                // above. Until the merged flow first emits, readers get this default.
                val crashReportingConfig = configFlow.stateIn(scope.getCoroutineScope(), eagerly, FirebaseCrashReportingFeatureConfiguration::class.createInstance())
                val coroutineScope = scope.getCoroutineScope()
                // The crash_report dependency is resolved only after the StateFlow has already
                // started collecting. If that lookup fails, the collector keeps running in the
                // coroutine scope.
                return FirebaseRepository(
                    crashReportingConfig,
                    coroutineScope,
                    scope.get(StringQualifier("crash_report")),
                )
            }
            8 -> run{
                return ActivityListener()
            }
            9 -> run{
                val scope = receiver as Scope
                return NetworkStateRepository(
                    scope.androidContext(),
                    scope.getCoroutineScope(),
                )
            }
            10 -> run{
                val scope = receiver as Scope
                // produceFile is called lazily by DataStore. preferencesDataStoreFile turns
                // "cache" into a cache.preferences_pb file in the context's datastore directory.
                return PreferenceDataStoreFactory.create(produceFile = { scope.androidContext().preferencesDataStoreFile("cache") })
            }
            11 -> run{
                val scope = receiver as Scope
                val androidContext = scope.androidContext()
                // This single instance is both the serializer's default value and the value
                // written back when the file is corrupt.
                val defaultState = CrashReportOptInState()
                // On a corrupt file, the handler replaces the stored data with defaultState
                // instead of rethrowing, so reads resume with a fresh CrashReportOptInState.
                val corruptionHandler = ReplaceFileCorruptionHandler { defaultState }
                // An empty migration list means nothing runs before the first read. The file name
                // crash_report is passed to DataStoreFileProvider.
                return DataStoreFactory.create(
                    CrashReportOptInStateSerializer(defaultState),
                    corruptionHandler,
                    emptyList(),
                    produceFile = DataStoreFileProvider(androidContext, "crash_report")
                )
            }
            12 -> run{
                val scope = receiver as Scope
                // The data source wraps whatever is registered under the qualifier cache;
                // definition 10 creates a preferences store with that file name.
                return CachingLocalDataSource(scope.get(StringQualifier("cache")))
            }
            13 -> run{
                val scope = receiver as Scope
                // The caching repository depends only on the data source, so it shares the storage
                // reached through the cache qualifier.
                val cachingLocalDataSource = scope.get<CachingLocalDataSource>()
                return LocalStorageCachingRepository(cachingLocalDataSource)
            }
            14 -> run{
                val scope = receiver as Scope
                // Unwraps the Koin android context one level to its base context. If the context
                // is not a ContextWrapper, this throws ClassCastException.
                val context: Context = (scope.androidContext() as ContextWrapper).baseContext
                val assetsFilesTenantsProvider: AssetsFilesTenantsProvider = scope.get<AssetsFilesTenantsProvider>()
                return SystemLocaleTenantMapping(context, assetsFilesTenantsProvider)
            }
            15 -> run{
                val scope = receiver as Scope
                val assetsFilesTenantsProvider = scope.get<AssetsFilesTenantsProvider>()
                val base = scope.get<ConfigurationRepository>()
                // This definition builds two independent configuration StateFlows: base URL here
                // and allowed domains below. Each time the definition runs, new eager collectors
                // start in the scope's coroutine scope.
                val baseUrlConfiguration: FeatureConfiguration = BaseUrlFeatureConfiguration::class.createInstance()
                val baseUrlAlternativeIds = baseUrlConfiguration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
                val storedBaseUrlFlow = base.getOrNull(baseUrlConfiguration.identifier, BaseUrlFeatureConfiguration.serializer())
                // Base URL merge: the primary id, then the alternatives, first non-null wins, and
                // the default is used when all are null, exactly as for crash reporting.
                val baseUrlFlow: Flow<BaseUrlFeatureConfiguration> = if (baseUrlAlternativeIds.isEmpty()) {
                    storedBaseUrlFlow.map { (it ?: baseUrlConfiguration) as BaseUrlFeatureConfiguration }
                } else {
                    val alternativeFlows = ArrayList<Flow<*>>(baseUrlAlternativeIds.size)
                    for (alternativeId in baseUrlAlternativeIds) {
                        alternativeFlows.add(base.getOrNull(alternativeId.identifier, BaseUrlFeatureConfiguration.serializer()))
                    }
                    val merged = (listOf(storedBaseUrlFlow) + alternativeFlows).reduce { accumulated, next ->
                        combine(accumulated, next) { first, second -> first ?: second }
                    }
                    merged.map { (it ?: baseUrlConfiguration) as BaseUrlFeatureConfiguration }
                }
                // Starts with a fresh default until the merged base URL flow emits.
                val baseUrlMappingConfig = baseUrlFlow.stateIn(scope.getCoroutineScope(), eagerly, BaseUrlFeatureConfiguration::class.createInstance())
                val base2 = scope.get<ConfigurationRepository>()
                // Allowed domains go through the same primary-then-alternatives resolution, using
                // their own identifier and serializer.
                val allowedDomainsConfiguration: FeatureConfiguration = AllowedDomainsFeatureConfiguration::class.createInstance()
                val allowedDomainsAlternativeIds = allowedDomainsConfiguration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
                val storedAllowedDomainsFlow = base2.getOrNull(allowedDomainsConfiguration.identifier, AllowedDomainsFeatureConfiguration.serializer())
                val allowedDomainsFlow: Flow<AllowedDomainsFeatureConfiguration> = if (allowedDomainsAlternativeIds.isEmpty()) {
                    storedAllowedDomainsFlow.map { (it ?: allowedDomainsConfiguration) as AllowedDomainsFeatureConfiguration }
                } else {
                    val alternativeFlows = ArrayList<Flow<*>>(allowedDomainsAlternativeIds.size)
                    for (alternativeId in allowedDomainsAlternativeIds) {
                        alternativeFlows.add(base2.getOrNull(alternativeId.identifier, AllowedDomainsFeatureConfiguration.serializer()))
                    }
                    val merged = (listOf(storedAllowedDomainsFlow) + alternativeFlows).reduce { accumulated, next ->
                        combine(accumulated, next) { first, second -> first ?: second }
                    }
                    merged.map { (it ?: allowedDomainsConfiguration) as AllowedDomainsFeatureConfiguration }
                }
                // As with base URL, readers see a fresh default until the allowed domains flow
                // first emits.
                val allowedDomainConfig = allowedDomainsFlow.stateIn(scope.getCoroutineScope(), eagerly, AllowedDomainsFeatureConfiguration::class.createInstance())
                // TenantRepository is requested by its interface type. Its binding to an
                // implementation depends on how the modules register definition 21.
                val tenantRepository = scope.get<TenantRepository>()
                return TenantHostAssociationProvider(
                    assetsFilesTenantsProvider,
                    baseUrlMappingConfig,
                    allowedDomainConfig,
                    tenantRepository
                )
            }
            16 -> run{
                val scope = receiver as Scope
                // Returns the supervisorJob field of the application. The application must be a
                // BaseApplication, or the cast throws ClassCastException.
                return (scope.androidContext().applicationContext as BaseApplication).supervisorJob
            }
            17 -> run{
                val scope = receiver as Scope
                // Built from the Koin android context. Definitions 2, 14, 15, 19 and 21 all read
                // tenants from this provider.
                return AssetsFilesTenantsProvider(scope.androidContext())
            }
            18 -> run{
                val scope = receiver as Scope
                val androidContext = scope.androidContext()
                // When the environment file is corrupt, JsonDataStoreCorruptionHandler produces
                // the replacement value. No migrations run for this store.
                val corruptionHandler = ReplaceFileCorruptionHandler(JsonDataStoreCorruptionHandler())
                return DataStoreFactory.create(
                    StringJsonSerializer,
                    corruptionHandler,
                    emptyList(),
                    produceFile = DataStoreFileProvider(androidContext, "environment")
                )
            }
            19 -> run{
                val scope = receiver as Scope
                val androidContext = scope.androidContext()
                val corruptionHandler = ReplaceFileCorruptionHandler(JsonDataStoreCorruptionHandler())
                val serializer = StringJsonSerializer
                // DataStore runs the migration list before the first value of the tenant_id store
                // is served. The migration reads the store under the environment qualifier and the
                // asset tenants, so both must resolve whenever this store is first read.
                return DataStoreFactory.create(
                    serializer,
                    corruptionHandler,
                    listOf(
                        EnvironmentToTenantDataStoreMigration(
                            scope.get(StringQualifier("environment")),
                            scope.get<AssetsFilesTenantsProvider>(),
                        )
                    ),
                    produceFile = DataStoreFileProvider(androidContext, "tenant_id")
                )
            }
            20 -> run{
                val scope = receiver as Scope
                // Wraps the DataStore registered under tenant_id, which is the store that receives
                // the environment migration when definition 19 backs it.
                return TenantIdLocalDataSource(scope.get(StringQualifier("tenant_id")))
            }
            21 -> run{
                val scope = receiver as Scope
                // Resolves the stored tenant id, the asset tenants and the locale mapping from
                // definition 14, in that order, before any coroutine scope is requested.
                val localDataSource = scope.get<TenantIdLocalDataSource>()
                val assetsTenantsProvider = scope.get<AssetsFilesTenantsProvider>()
                val systemLanguageTenantMapping = scope.get<SystemLocaleTenantMapping>()
                val coroutineScope = scope.getCoroutineScope()
                // The repository gets the scope's coroutine scope along with the three tenant
                // sources.
                return TenantRepositoryImpl(
                    localDataSource,
                    assetsTenantsProvider,
                    systemLanguageTenantMapping,
                    coroutineScope
                )
            }
            22 -> run{
                val scope = receiver as Scope
                val tenantRepository = scope.get<TenantRepository>()
                return TenantConfigurationContributor(tenantRepository)
            }
            24 -> run{
                val scope = receiver as Scope
                // Keeps one completion handler per runtime class, the first in getAll order, so
                // registering the same handler class twice runs it once.
                val completedHandlers = scope.getAll<CheckoutCompletedHandler>().distinctBy { it::class }
                return CheckoutCompletedCoordinator(completedHandlers)
            }
            25 -> run{
                val scope = receiver as Scope
                val savedStateHandle = scope.get<SavedStateHandle>()
                val checkoutNavigator = scope.get<CheckoutNavigator>()
                val checkoutCompletedCoordinator = scope.get<CheckoutCompletedCoordinator>()
                val navigator = scope.get<Navigator>()
                val customerRepository = scope.get<CustomerRepository>()
                val trackingDealer = scope.get<TrackingDealer>()
                val configurationRepository = scope.get<ConfigurationRepository>()
                // Checkout configuration uses the same first-non-null merge across the primary and
                // alternative ids, falling back to a default CheckoutFeatureConfig.
                val checkoutConfiguration: FeatureConfiguration = CheckoutFeatureConfig::class.createInstance()
                val checkoutAlternativeIds = checkoutConfiguration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
                val storedCheckoutFlow = configurationRepository.getOrNull(checkoutConfiguration.identifier, CheckoutFeatureConfig.serializer())
                // This checkout flow is passed on without stateIn, so it stays cold. Each
                // collector in the view model starts its own reads from the repository and sees
                // nothing until every id has emitted.
                val checkoutFeatureConfig: Flow<CheckoutFeatureConfig> = if (checkoutAlternativeIds.isEmpty()) {
                    storedCheckoutFlow.map { (it ?: checkoutConfiguration) as CheckoutFeatureConfig }
                } else {
                    val alternativeFlows = ArrayList<Flow<*>>(checkoutAlternativeIds.size)
                    for (alternativeId in checkoutAlternativeIds) {
                        alternativeFlows.add(configurationRepository.getOrNull(alternativeId.identifier, CheckoutFeatureConfig.serializer()))
                    }
                    val merged = (listOf(storedCheckoutFlow) + alternativeFlows).reduce { accumulated, next ->
                        combine(accumulated, next) { first, second -> first ?: second }
                    }
                    merged.map { (it ?: checkoutConfiguration) as CheckoutFeatureConfig }
                }
                // A separate ConfigurationRepository lookup feeds the base URL merge. Only the
                // base URL becomes a StateFlow in this definition.
                val baseUrlConfigurationRepository = scope.get<ConfigurationRepository>()
                val baseUrlConfiguration: FeatureConfiguration = BaseUrlFeatureConfiguration::class.createInstance()
                val baseUrlAlternativeIds = baseUrlConfiguration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
                val storedBaseUrlFlow = baseUrlConfigurationRepository.getOrNull(baseUrlConfiguration.identifier, BaseUrlFeatureConfiguration.serializer())
                val baseUrlFlow: Flow<BaseUrlFeatureConfiguration> = if (baseUrlAlternativeIds.isEmpty()) {
                    storedBaseUrlFlow.map { (it ?: baseUrlConfiguration) as BaseUrlFeatureConfiguration }
                } else {
                    val alternativeFlows = ArrayList<Flow<*>>(baseUrlAlternativeIds.size)
                    for (alternativeId in baseUrlAlternativeIds) {
                        alternativeFlows.add(baseUrlConfigurationRepository.getOrNull(alternativeId.identifier, BaseUrlFeatureConfiguration.serializer()))
                    }
                    val merged = (listOf(storedBaseUrlFlow) + alternativeFlows).reduce { accumulated, next ->
                        combine(accumulated, next) { first, second -> first ?: second }
                    }
                    merged.map { (it ?: baseUrlConfiguration) as BaseUrlFeatureConfiguration }
                }
                // Base URL readers in the view model get a fresh default until the merged flow
                // emits.
                val baseUrlFeatureConfig = baseUrlFlow.stateIn(scope.getCoroutineScope(), eagerly, BaseUrlFeatureConfiguration::class.createInstance())
                return CheckoutActivityViewModel(
                    savedStateHandle,
                    checkoutNavigator,
                    checkoutCompletedCoordinator,
                    navigator,
                    customerRepository,
                    trackingDealer,
                    checkoutFeatureConfig,
                    baseUrlFeatureConfig,
                )
            }
            26 -> run{
                val scope = receiver as Scope
                val configurationRepository = scope.get<ConfigurationRepository>()
                // The navigator's checkout configuration is merged from the primary and
                // alternative ids like the others, then held as a StateFlow.
                val checkoutConfiguration: FeatureConfiguration = CheckoutFeatureConfig::class.createInstance()
                val checkoutAlternativeIds = checkoutConfiguration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
                val storedCheckoutFlow = configurationRepository.getOrNull(checkoutConfiguration.identifier, CheckoutFeatureConfig.serializer())
                val checkoutFlow: Flow<CheckoutFeatureConfig> = if (checkoutAlternativeIds.isEmpty()) {
                    storedCheckoutFlow.map { (it ?: checkoutConfiguration) as CheckoutFeatureConfig }
                } else {
                    val alternativeFlows = ArrayList<Flow<*>>(checkoutAlternativeIds.size)
                    for (alternativeId in checkoutAlternativeIds) {
                        alternativeFlows.add(configurationRepository.getOrNull(alternativeId.identifier, CheckoutFeatureConfig.serializer()))
                    }
                    val merged = (listOf(storedCheckoutFlow) + alternativeFlows).reduce { accumulated, next ->
                        combine(accumulated, next) { first, second -> first ?: second }
                    }
                    merged.map { (it ?: checkoutConfiguration) as CheckoutFeatureConfig }
                }
                // Collection starts eagerly here, before the TenantHostAssociationProvider below
                // is resolved.
                val checkoutConfig = checkoutFlow.stateIn(scope.getCoroutineScope(), eagerly, CheckoutFeatureConfig::class.createInstance())
                // Resolving this provider may run definition 15 and start its own base URL and
                // allowed domains collectors. Those are separate from the base URL StateFlow built
                // next.
                val tenantHostAssociationProvider = scope.get<TenantHostAssociationProvider>()
                val baseUrlConfigurationRepository = scope.get<ConfigurationRepository>()
                val baseUrlConfiguration: FeatureConfiguration = BaseUrlFeatureConfiguration::class.createInstance()
                val baseUrlAlternativeIds = baseUrlConfiguration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
                val storedBaseUrlFlow = baseUrlConfigurationRepository.getOrNull(baseUrlConfiguration.identifier, BaseUrlFeatureConfiguration.serializer())
                val baseUrlFlow: Flow<BaseUrlFeatureConfiguration> = if (baseUrlAlternativeIds.isEmpty()) {
                    storedBaseUrlFlow.map { (it ?: baseUrlConfiguration) as BaseUrlFeatureConfiguration }
                } else {
                    val alternativeFlows = ArrayList<Flow<*>>(baseUrlAlternativeIds.size)
                    for (alternativeId in baseUrlAlternativeIds) {
                        alternativeFlows.add(baseUrlConfigurationRepository.getOrNull(alternativeId.identifier, BaseUrlFeatureConfiguration.serializer()))
                    }
                    val merged = (listOf(storedBaseUrlFlow) + alternativeFlows).reduce { accumulated, next ->
                        combine(accumulated, next) { first, second -> first ?: second }
                    }
                    merged.map { (it ?: baseUrlConfiguration) as BaseUrlFeatureConfiguration }
                }
                // The navigator gets its own base URL StateFlow, which starts with a fresh default
                // and is not shared with the one in definition 15.
                val baseConfig = baseUrlFlow.stateIn(scope.getCoroutineScope(), eagerly, BaseUrlFeatureConfiguration::class.createInstance())
                return CheckoutNavigator(
                    tenantHostAssociationProvider,
                    checkoutConfig,
                    baseConfig,
                )
            }
            27 -> run{
                val scope = receiver as Scope
                val parameters = argument as ParametersHolder
                // The args are looked up by class among the definition parameters. If none were
                // passed, creation fails with DefinitionParameterException, whose message names
                // the fully qualified ViewModelArgs type.
                val webViewModelArgs = parameters.getOrNull<WebFragmentViewModel.ViewModelArgs>(WebFragmentViewModel.ViewModelArgs::class)
                    ?: throw DefinitionParameterException(
                        "No value found for type '" + WebFragmentViewModel.ViewModelArgs::class.getFullName() + "'"
                    )
                // The checkout configuration is resolved only after the parameters have been
                // checked, so missing args fail before any repository flow is built.
                val configurationRepository = scope.get<ConfigurationRepository>()
                val checkoutConfiguration: FeatureConfiguration = CheckoutFeatureConfig::class.createInstance()
                val checkoutAlternativeIds = checkoutConfiguration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
                val storedCheckoutFlow = configurationRepository.getOrNull(checkoutConfiguration.identifier, CheckoutFeatureConfig.serializer())
                val checkoutFeatureConfig: Flow<CheckoutFeatureConfig> = if (checkoutAlternativeIds.isEmpty()) {
                    storedCheckoutFlow.map { (it ?: checkoutConfiguration) as CheckoutFeatureConfig }
                } else {
                    val alternativeFlows = ArrayList<Flow<*>>(checkoutAlternativeIds.size)
                    for (alternativeId in checkoutAlternativeIds) {
                        alternativeFlows.add(configurationRepository.getOrNull(alternativeId.identifier, CheckoutFeatureConfig.serializer()))
                    }
                    val merged = (listOf(storedCheckoutFlow) + alternativeFlows).reduce { accumulated, next ->
                        combine(accumulated, next) { first, second -> first ?: second }
                    }
                    merged.map { (it ?: checkoutConfiguration) as CheckoutFeatureConfig }
                }
                // The checkout configuration is passed as a cold Flow, as in definition 25, while
                // WebViewModelDependencies and CheckoutNavigator are resolved at construction.
                return CheckoutWebFragmentViewModel(
                webViewModelArgs,
                checkoutFeatureConfig,
                scope.get<WebViewModelDependencies>(),
                scope.get<CheckoutNavigator>(),
            )
            }
            28 -> run{
                val scope = receiver as Scope
                val configurationRepository = scope.get<ConfigurationRepository>()
                val checkoutConfiguration: FeatureConfiguration = CheckoutFeatureConfig::class.createInstance()
                val checkoutAlternativeIds = checkoutConfiguration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
                val storedCheckoutFlow = configurationRepository.getOrNull(checkoutConfiguration.identifier, CheckoutFeatureConfig.serializer())
                // The URL handler's checkout configuration follows the same first-non-null merge
                // with a default fallback.
                val checkoutFlow: Flow<CheckoutFeatureConfig> = if (checkoutAlternativeIds.isEmpty()) {
                    storedCheckoutFlow.map { (it ?: checkoutConfiguration) as CheckoutFeatureConfig }
                } else {
                    val alternativeFlows = ArrayList<Flow<*>>(checkoutAlternativeIds.size)
                    for (alternativeId in checkoutAlternativeIds) {
                        alternativeFlows.add(configurationRepository.getOrNull(alternativeId.identifier, CheckoutFeatureConfig.serializer()))
                    }
                    val merged = (listOf(storedCheckoutFlow) + alternativeFlows).reduce { accumulated, next ->
                        combine(accumulated, next) { first, second -> first ?: second }
                    }
                    merged.map { (it ?: checkoutConfiguration) as CheckoutFeatureConfig }
                }
                // The handler receives a StateFlow that is already collecting and starts from a
                // fresh default CheckoutFeatureConfig.
                return CheckoutUrlHandler(
                    checkoutFlow.stateIn(scope.getCoroutineScope(), eagerly, CheckoutFeatureConfig::class.createInstance()),
                )
            }
            else -> run{
                // Takes no dependencies. Every classId without its own branch lands here.
                return CheckoutNavGraphContributor()
            }
        }
    }
}
