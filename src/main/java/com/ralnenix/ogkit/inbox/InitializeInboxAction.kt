/*
 * Builds the inbox feature configuration from the configuration repository, then collects the
 * tenant flow with it. The configuration comes from the default identifier of InboxFeatureConfig
 * and, when the class carries AlternativeFeatureId annotations, also from each alternative
 * identifier, merged in annotation order. The result and the initializer go to the inbox
 * collector, and the call suspends while tenantFlow is collected.
 */
package com.ralnenix.ogkit.inbox

import androidx.room.coroutines.`FlowUtil$createFlow$$inlined$map$1`
import com.ralnenix.blossom.airship.AirshipInitializer
import com.ralnenix.ogkit.base.configuration.AlternativeFeatureId
import com.ralnenix.ogkit.base.configuration.ConfigurationRepository
import com.ralnenix.ogkit.base.tenant.TenantRepository
import com.urbanairship.channel.`AirshipChannel$10$3`
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import org.koin.java.KoinJavaComponent.getKoin

suspend fun initializeInboxAction(initializer: AirshipInitializer) {
    // Resolve the configuration repository
    val configurationRepository: ConfigurationRepository = getKoin().get()

    // Get the default and alternative configurations
    val defaultConfig: InboxFeatureConfig = InboxFeatureConfig()
    // This is an empty array when InboxFeatureConfig has no such annotation, which picks the
    // single-flow branch below.
    val alternativeFeatureIds = defaultConfig.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
    val defaultConfigFlow = configurationRepository.getOrNull(
        defaultConfig.identifier,
        InboxFeatureConfig.serializer()
    )

    // Typed Any because the two branches build different wrapper types around the flow.
    val config: Any = when {
        alternativeFeatureIds.isEmpty() ->
            `InboxKoinModuleContributor$module$lambda$2$lambda$1$$inlined$getConfigFlow$1`(
                defaultConfigFlow,
                defaultConfig,
                12
            )
        else -> {
            // One flow per annotation, kept in annotation order.
            val alternativeConfigFlows = alternativeFeatureIds.map {
                configurationRepository.getOrNull(it.identifier, InboxFeatureConfig.serializer())
            }

            // First take default configuration and then alternative configuration in order of annotations.
            val combinedFlow = (listOf<Flow<*>>(defaultConfigFlow) + alternativeConfigFlows).reduce { a, b ->
                `FlowUtil$createFlow$$inlined$map$1`(
                    a,
                    b,
                    `InboxKoinModuleContributor$module$lambda$2$lambda$1$$inlined$getConfigFlow$2`(3, null, 12),
                    8
                )
            }
            // With alternatives A and B, the reduce nests as f(f(default, A), B), so the default
            // flow is always the innermost first argument.
            `InboxKoinModuleContributor$module$lambda$2$lambda$1$$inlined$getConfigFlow$3`(
                combinedFlow,
                defaultConfig,
                12
            )
        }
    }

    val tenantRepository: TenantRepository = getKoin().get()

    // Every tenant emission is handed to the inbox collector, which works with the configuration flow.
    val inboxCollector = `AirshipChannel$10$3`(config, 6, initializer)
    // Collection lasts until tenantFlow completes, and each call makes a fresh IntRef.
    tenantRepository.tenantFlow.collect(`AirshipChannel$10$3`(Ref.IntRef(), 29, inboxCollector))
}
