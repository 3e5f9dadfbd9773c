/*
 * Koin modules that wire up the tracking SDK. Every config-driven value here is mapped from the
 * one OGConfigDispatcher: the dealer's enabled flag, the overlay switch, the log level and the
 * Dynamic Yield config. The dealer receives every UserPropertyContributor bound in any loaded
 * module, which here means those of trackingCoreModule. Three singles are created when the modules
 * load, so their flows run before anything asks for them. The consent state is kept by a DataStore
 * over a JSON file in the app's files directory.
 */
package com.ralnenix.appkit.tracking

import android.app.Application
import android.content.Context
import android.view.accessibility.AccessibilityManager
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.okio.OkioSerializer
import androidx.datastore.core.okio.OkioStorage
import com.ralnenix.appkit.base.lifecycle.ApplicationLifecycleProvider
import com.ralnenix.appkit.base.lifecycle.LifecycleEvent
import com.ralnenix.appkit.resources.OGResourcesImpl
import com.ralnenix.appkit.tracking.config.OGConfigDispatcher
import com.ralnenix.appkit.tracking.consent.OGTrackingConsentImpl
import com.ralnenix.appkit.tracking.consent.OGTrackingConsentLocalDataSource
import com.ralnenix.appkit.tracking.consent.OGTrackingConsentState
import com.ralnenix.appkit.tracking.log.applyLogLevel
import com.ralnenix.appkit.tracking.overlays.OverlayHandler
import com.ralnenix.appkit.tracking.overlays.ScreenOverlayTracking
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
import com.ralnenix.appkit.tracking.services.OGTrackingServiceId
import com.ralnenix.appkit.tracking.services.dynamicyield.DynamicYieldConfig
import com.ralnenix.appkit.tracking.services.dynamicyield.DynamicYieldTrackingService
import com.ralnenix.appkit.tracking.services.dynamicyield.api.DynamicYieldNetworkDataSource
import com.ralnenix.appkit.tracking.services.dynamicyield.api.DynamicYieldNetworkDataSourceImpl
import kotlinx.coroutines.flow.filterIsInstance
import com.ralnenix.appkit.base.di.getCoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.serialization.json.Json
import okio.BufferedSink
import okio.BufferedSource
import okio.FileSystem
import okio.Path.Companion.toOkioPath
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The tracking SDK itself: consent, dealer, config dispatcher, overlay tracking and the Dynamic
 * Yield service. Tracking starts disabled, at the Assert log level and without screen mappings
 * until the app calls [OGTracking.configure].
 */
internal fun trackingModuleSetup(): Module = module {
    // One consent instance is shared app-wide; the dealer below receives it through consent =
    // get().
    single { OGTrackingConsentImpl(getCoroutineScope(), get()) }
    // The enabled flag follows baseConfig.trackingEnabled, so it starts false from the
    // dispatcher's initial config. getAll returns whatever contributors are bound when the dealer
    // is first resolved, copied into a new ArrayList; with no bindings the list is empty.
    single {
        OGTrackingDealer(
            enabledFlow = get<OGConfigDispatcher>().configState.map { it.baseConfig.trackingEnabled },
            contributors = ArrayList(getAll<UserPropertyContributor>()),
            consent = get(),
            coroutineScope = getCoroutineScope(),
        )
    }
    // Bound only as OGTracking, so a lookup by OGTrackingImpl finds nothing; its three arguments
    // are resolved by type.
    single<OGTracking> { OGTrackingImpl(get(), get(), get()) }
    // Every map over configState in this module starts from this value until the app configures
    // tracking.
    single { OGConfigDispatcher(OGTrackingConfig(false, LogLevel.Assert, emptyMap())) }
    single { OGTrackingConsentLocalDataSource(get()) }
    // Created when the module is loaded, so screens are tracked from the start.
    single(createdAtStart = true) {
        // Fetched once so the same dealer instance supplies both trackingDealer and
        // trackingEvents.
        val dealer = get<OGTrackingDealer>()
        // stateIn with Eagerly starts collecting at once and holds true until the mapped config
        // delivers a value. getOrNull yields null when no FragmentDialogOverlayObserver is
        // defined. Each lifecycle event maps to true only for AppInForeground, so every other
        // event reads as false.
        ScreenOverlayTracking(
            trackingDealer = dealer,
            configuration = get<OGConfigDispatcher>().configState
                .map { it.baseConfig.observeOverlaysForScreenEvents }
                .stateIn(getCoroutineScope(), SharingStarted.Eagerly, true),
            scope = getCoroutineScope(),
            overlayObserver = getOrNull(),
            overlayEvents = get<OverlayHandler>().event,
            trackingEvents = dealer.events,
            foregroundChanges = get<ApplicationLifecycleProvider>().lifecycle.map { it is LifecycleEvent.AppInForeground },
        )
    }
    // Its event flow is the overlayEvents source of ScreenOverlayTracking above.
    single { OverlayHandler(getCoroutineScope()) }
    // Applies the configured log level whenever the base config changes.
    single(named("trackingLogLevel"), createdAtStart = true) {
        // The single's value is the Job returned by launchIn, named so it can be created eagerly;
        // collection runs as long as the shared scope, and each new log level is applied as it
        // arrives.
        get<OGConfigDispatcher>().configState
            .map { it.baseConfig.logLevel }
            .onEach { applyLogLevel(it) }
            .launchIn(getCoroutineScope())
    }
    // Only DynamicYieldConfig values of the service's config flow get through filterIsInstance;
    // any other ServiceConfig type is dropped. bind also makes it resolvable as the interface.
    single {
        DynamicYieldNetworkDataSourceImpl(
            get<OGConfigDispatcher>().configForService(OGTrackingServiceId.DynamicYield).filterIsInstance<DynamicYieldConfig>()
        )
    } bind DynamicYieldNetworkDataSource::class
    // Created when the module is loaded, so product views are sent from the start.
    single(createdAtStart = true) {
        // The first and last arguments are resolved by type; the config flow is filtered the same
        // way as for the network source.
        DynamicYieldTrackingService(
            get(),
            get<OGConfigDispatcher>().configForService(OGTrackingServiceId.DynamicYield).filterIsInstance<DynamicYieldConfig>(),
            getCoroutineScope(),
            get(),
        )
    }
}

/**
 * Platform sources of the user properties (orientation, font size, screen reader, motion
 * sensitivity) and the dialog overlay observer. Several contributors bind to
 * UserPropertyContributor; they are collected as a group.
 */
fun trackingCoreModule(): Module = module {
    // ScreenOverlayTracking obtains this observer through getOrNull.
    single { FragmentDialogOverlayObserver(get<Application>(), get()) }
    // Bound only as the interface type.
    single<OGOrientationEventProvider> { OGOrientationEventProviderImpl(get()) }
    // Each bind adds the definition to what the dealer's getAll collects, while it stays
    // resolvable by its own class.
    single { DeviceOrientationUserPropertyContributor(get(), get(), getCoroutineScope()) } bind UserPropertyContributor::class
    single { FontSizeZoomUserPropertyContributor(get(), get()) } bind UserPropertyContributor::class
    // The system service is cast to AccessibilityManager and wrapped, so consumers depend on the
    // interface only.
    single<OGAccessibilityManager> {
        OGAccessibilityManagerImpl(get<Context>().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager)
    }
    single { ScreenReaderUserPropertyContributor(get(), getCoroutineScope(), get()) } bind UserPropertyContributor::class
    // Bound only as the interface; the implementation reads the global animator duration scale.
    single<OGAnimationScaleProvider> { OGAnimationScaleProviderImpl(get()) }
    single { MotionSensitivityUserPropertyContributor(get(), get()) } bind UserPropertyContributor::class
}

/**
 * Stored data of the SDK: the tracking consent store and the bundled resources.
 */
fun trackingDataModule(): Module = module {
    // A single is needed because DataStore allows only one active instance per file in a process.
    single<DataStore<OGTrackingConsentState>> { trackingConsentDataStore(get(), get()) }
    // factory builds a new OGResourcesImpl on every injection, each over the Context's assets.
    factory { OGResourcesImpl(get<Context>().assets) }
}

/**
 * JSON file store of the consent state; starts out with no consent given.
 */
internal fun trackingConsentDataStore(context: Context, json: Json): DataStore<OGTrackingConsentState> =
    DataStoreFactory.create(
        storage = OkioStorage(
            fileSystem = FileSystem.SYSTEM,
            serializer = object : OkioSerializer<OGTrackingConsentState> {
                // Returned by DataStore while the file does not exist yet.
                override val defaultValue: OGTrackingConsentState = OGTrackingConsentState()

                // The reader gets only the source; the Json instance is used for writing alone.
                override suspend fun readFrom(source: BufferedSource): OGTrackingConsentState =
                    TrackingConsentReader(source).read()

                // The writer receives the Json instance, the state to store and the sink of the
                // file.
                override suspend fun writeTo(t: OGTrackingConsentState, sink: BufferedSink) {
                    TrackingConsentWriter(json, t, sink).write()
                }
            },
            producePath = { context.filesDir.toOkioPath().resolve("trackingConsent.json") },
        )
    )
