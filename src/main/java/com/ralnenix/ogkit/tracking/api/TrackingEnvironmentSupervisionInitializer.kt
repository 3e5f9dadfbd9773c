/*
 * Watches the current tenant and two feature configurations, base URL and basic auth, and passes
 * the resulting tracking settings to Context.updateTracking. Each configuration is read from
 * ConfigurationRepository under its own identifier and under any AlternativeFeatureId identifiers
 * annotated on its class. A default instance is used when all of these are null. The combined
 * values are debounced, flow only while the process is resumed, and are paired by
 * combineWithPreviousValue before each update.
 */
package com.ralnenix.ogkit.tracking.api

import android.content.Context
import com.ralnenix.appkit.base.combineWithPreviousValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.startup.Initializer
import com.ralnenix.ogkit.base.coroutines.getCoroutineScope
import com.ralnenix.ogkit.base.configuration.AlternativeFeatureId
import com.ralnenix.ogkit.base.configuration.ConfigurationRepository
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.BasicAuthFeatureConfiguration
import com.ralnenix.ogkit.base.koin.KoinInitializer
import com.ralnenix.ogkit.base.tenant.TenantRepository
import com.ralnenix.ogkit.base.tenant.getLocale
import kotlin.reflect.full.createInstance
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.serialization.serializer
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

public class TrackingEnvironmentSupervisionInitializer : Initializer<Unit>, KoinComponent {
    override fun create(context: Context) {
        // launch returns at once, so create does not block app startup while the collector keeps
        // running in the scope from getCoroutineScope.
        getCoroutineScope().launch {
            val configurationRepository: ConfigurationRepository = get()

            // Get Base URL configuration with alternatives
            val baseUrlConfiguration = BaseUrlFeatureConfiguration::class.createInstance()
            val baseUrlAlternatives = baseUrlConfiguration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)

            val baseUrlFlow = if (baseUrlAlternatives.isEmpty()) {
                configurationRepository.getOrNull(
                    baseUrlConfiguration.identifier,
                    serializer<BaseUrlFeatureConfiguration>(),
                ).map { it ?: baseUrlConfiguration }
            } else {
                // The primary flow comes first, then the alternatives in annotation order;
                // pairwise combine with a ?: b keeps the leftmost non-null value, so primary null,
                // first alternative X, second Y yields X. Nothing is emitted until every source
                // has emitted once.
                listOf(
                    configurationRepository.getOrNull(
                        baseUrlConfiguration.identifier,
                        serializer<BaseUrlFeatureConfiguration>(),
                    ),
                    *Array(baseUrlAlternatives.size) { index ->
                        configurationRepository.getOrNull(
                            baseUrlAlternatives[index].identifier,
                            serializer<BaseUrlFeatureConfiguration>(),
                        )
                    },
                ).reduce { acc, flow -> acc.combine(flow) { a, b -> a ?: b } }
                    .map { it ?: baseUrlConfiguration }
            }

            val basicAuthConfiguration = BasicAuthFeatureConfiguration::class.createInstance()
            val basicAuthAlternatives = basicAuthConfiguration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)

            // Same lookup and fallback order as the base URL flow, for the basic auth
            // configuration.
            val basicAuthFlow = if (basicAuthAlternatives.isEmpty()) {
                configurationRepository.getOrNull(
                    basicAuthConfiguration.identifier,
                    serializer<BasicAuthFeatureConfiguration>(),
                ).map { it ?: basicAuthConfiguration }
            } else {
                listOf(
                    configurationRepository.getOrNull(
                        basicAuthConfiguration.identifier,
                        serializer<BasicAuthFeatureConfiguration>(),
                    ),
                    *Array(basicAuthAlternatives.size) { index ->
                        configurationRepository.getOrNull(
                            basicAuthAlternatives[index].identifier,
                            serializer<BasicAuthFeatureConfiguration>(),
                        )
                    },
                ).reduce { acc, flow -> acc.combine(flow) { a, b -> a ?: b } }
                    .map { it ?: basicAuthConfiguration }
            }

            val tenant = get<TenantRepository>().tenantFlow

            // combine waits until tenant, base URL and basic auth have each emitted, then
            // recomputes TrackingData on any change; debounce(100L) turns changes arriving within
            // 100 ms of each other into one update.
            combine(
                tenant,
                baseUrlFlow,
                basicAuthFlow,
            ) { rTenant, baseUrlConfig, basicAuthConfig ->
                TrackingData(rTenant.getLocale(), baseUrlConfig.web, basicAuthConfig.isEnabled)
            }
                .debounce(100L)
                .flowWithLifecycle(ProcessLifecycleOwner.get().lifecycle, Lifecycle.State.RESUMED)
                .combineWithPreviousValue()
                .collect { context.updateTracking(it.first, it.second) }
        }
    }

    /**
     * KoinInitializer must run first so that the get() calls in create can resolve their
     * dependencies.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf(KoinInitializer::class.java)
    }
}
