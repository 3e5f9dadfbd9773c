/*
 * Registers the onboarding dependencies in a Koin module. It defines a named singleton DataStore
 * that keeps OnboardingState as JSON, a repository built from that store and the onboarding
 * feature config flow, a splash contributor, the view model and a factory of catalog contributors
 * for the onboarding elements. The repository reads the store by the same qualifier the store is
 * registered under. The splash contributor and the view model get that repository from the
 * container, so the store definition feeds the rest.
 */
package com.ralnenix.ogkit.onboarding

import org.koin.core.qualifier.named
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.dataStoreFile
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.getConfigFlow
import com.ralnenix.ogkit.base.configuration.getConfigStateFlow
import com.ralnenix.ogkit.onboarding.elements.OnboardingLocaleIndicatorItem
import com.ralnenix.ogkit.onboarding.elements.OnboardingLocaleIndicatorSpec
import com.ralnenix.ogkit.onboarding.elements.OnboardingScreenContent
import com.ralnenix.ogkit.onboarding.elements.OnboardingScreenSpec
import com.ralnenix.ogkit.ui.catalog.ElementCatalogContributorImpl
import com.ralnenix.ogkit.ui.catalog.MutableElementCatalog
import org.koin.core.module.dsl.viewModel
import com.ralnenix.ogkit.splash.SplashContributor
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import timber.log.Timber

/**
 * This Module provides all dependencies needed for Onboarding
 */
fun Module.createOnboardingModule() {

    // One store per process; DataStore forbids two instances on the same file.
    // Under the name the app module and the push migration read it by.
    single<DataStore<OnboardingState>>(named("onboarding_state")) {
        // Reads and writes run on a private IO scope with a SupervisorJob, so one failed child job
        // does not cancel the scope.
        DataStoreFactory.create(
            serializer = object : Serializer<OnboardingState> {
                // DataStore returns this value when the file does not exist yet, so a first launch
                // reads onboardingHandled as false.
                override val defaultValue: OnboardingState = OnboardingState(onboardingHandled = false)
                // Reads the whole file as text and decodes it with the default Json settings,
                // which reject keys they do not know.
                override suspend fun readFrom(input: InputStream): OnboardingState = try {
                    Json.decodeFromString(
                        OnboardingState.serializer(),
                        input.readBytes().decodeToString(),
                    )
                } catch (e: SerializationException) {
                    val errorMessage = "Error with local json"
                    Timber.e(errorMessage, e)
                    // Malformed JSON becomes a CorruptionException, and with corruptionHandler set
                    // to null that error reaches readers of the data flow.
                    throw CorruptionException(errorMessage, e)
                }

                // Encodes the whole state with the same serializer and default Json that readFrom
                // decodes with.
                override suspend fun writeTo(t: OnboardingState, output: OutputStream) =
                    output.write(
                        Json.encodeToString(
                            OnboardingState.serializer(),
                            t,
                        ).encodeToByteArray(),
                    )
            },
            corruptionHandler = null,
            scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
            produceFile = {
                androidContext().dataStoreFile("ota_onboarding_app.json")
            },
        )
    }

    // The config flow is read from the ConfigurationRepository, which another module provides.
    single {
        // The store is registered only under the "onboarding_state" qualifier, so it must be
        // resolved by that name here.
        OnboardingRepository(getConfigFlow<OnboardingFeatureConfig>(), get(named("onboarding_state")))
    }

    // One shared instance that can also be resolved as SplashContributor; its repository argument
    // comes from the single above.
    singleOf(::OnboardingSplashContributor) bind SplashContributor::class

    // baseUrl is passed as a state flow, while the onboarding config is passed as a plain flow.
    viewModel {
        OnboardingViewModel(
            tenantRepository = get(),
            tenantsProvider = get(),
            onboardingRepository = get(),
            splashConfig = get(),
            trackingDealer = get(),
            systemLocaleTenantMapping = get(),
            baseUrl = getConfigStateFlow<BaseUrlFeatureConfiguration>(),
            onboardingFeatureConfig = getConfigFlow<OnboardingFeatureConfig>(),
            accessibilityAnnouncer = get(),
            l10n = get(),
        )
    }

    // The onboarding screen and its locale chip as catalog elements; the background is registered
    // by the app (its spec has no renderer here).
    factory {
        // A new contributor is built on each request. The given catalog is cast to
        // MutableElementCatalog, so any other catalog type throws ClassCastException.
        OnboardingElementCatalogContributor { catalog ->
            (catalog as MutableElementCatalog).apply {
                // Each spec type maps to the element built from that spec.
                register<OnboardingScreenSpec> { spec -> OnboardingScreenContent(spec) }
                register<OnboardingLocaleIndicatorSpec> { spec -> OnboardingLocaleIndicatorItem(spec) }
            }
            // apply returns the catalog, so Unit is returned explicitly as the lambda's result.
            Unit
        }
    } bind ElementCatalogContributorImpl::class
}
