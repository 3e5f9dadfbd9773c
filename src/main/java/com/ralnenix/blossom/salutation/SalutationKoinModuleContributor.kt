/*
 * Registers a singleton Salutation whose configuration is held in a StateFlow. The flow for the
 * main identifier and one flow per AlternativeFeatureId annotation are merged from left to right,
 * so the first non-null value wins. The merged result is wrapped so that a null becomes the
 * default configuration, and it is then shared eagerly in the base coroutine scope.
 */
package com.ralnenix.blossom.salutation

import com.ralnenix.blossom.salutation.config.SalutationFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.AlternativeFeatureId
import com.ralnenix.ogkit.base.configuration.ConfigurationRepository
import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.coroutines.getCoroutineScope
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import kotlin.reflect.full.createInstance
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import org.koin.core.module.Module
import org.koin.dsl.ModuleDeclaration
import org.koin.dsl.module

class SalutationKoinModuleContributor : KoinModuleContributor {
    override fun module(): Module = module(moduleDeclaration = salutationModule)
}

/**
 * The salutation reads its configuration from the main identifier, then from each alternative
 * identifier, and falls back to the default configuration.
 */
@Suppress("UNCHECKED_CAST")
val salutationModule: ModuleDeclaration = {
    single<Salutation> {
        val configurationRepository: ConfigurationRepository = get()
        // createInstance needs a constructor whose parameters are all optional. This instance
        // provides the main identifier and also serves as the default when no value is found.
        val config = SalutationFeatureConfiguration::class.createInstance()
        val alternativeIds = config.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
        val configFlow = configurationRepository.getOrNull(config.identifier, SalutationFeatureConfiguration.serializer())
        val flow: Flow<FeatureConfiguration> = if (alternativeIds.isEmpty()) {
            ConfigStateFlow(configFlow, config)
        } else {
            val alternativeFlows = alternativeIds.map {
                configurationRepository.getOrNull(it.identifier, SalutationFeatureConfiguration.serializer())
            }
            // For a main flow M and alternatives A1 and A2, reduce builds combine(combine(M, A1),
            // A2), so the value resolves as (M ?: A1) ?: A2. No value comes out until every flow
            // has emitted at least once.
            val combined = (listOf(configFlow) + alternativeFlows).reduce { acc, next ->
                acc.combine(next) { a, b -> ConfigStateSelector(a, b) as SalutationFeatureConfiguration? }
            }
            ConfigStateFlowOther(combined, config)
        }
        // Collection starts right away. Until the first value arrives, readers see a separate
        // freshly created default instance.
        val configState = flow.stateIn(
            getCoroutineScope(),
            SharingStarted.Eagerly,
            SalutationFeatureConfiguration::class.createInstance(),
        ) as StateFlow<SalutationFeatureConfiguration>
        SalutationImpl(configState, get(), get(), get())
    }
}
