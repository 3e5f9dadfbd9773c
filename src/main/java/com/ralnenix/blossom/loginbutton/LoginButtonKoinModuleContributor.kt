package com.ralnenix.blossom.loginbutton

import com.ralnenix.blossom.loginbutton.config.LoginButtonFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.AlternativeFeatureId
import com.ralnenix.ogkit.base.configuration.ConfigurationRepository
import com.ralnenix.ogkit.base.coroutines.getCoroutineScope
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import org.koin.core.module.Module
import org.koin.dsl.module

class LoginButtonKoinModuleContributor : KoinModuleContributor {

    override fun module(): Module = module {
        // One instance per Koin container; the config flow is resolved from that same container:
        // the main identifier first, then each alternative identifier, else the default.
        single<LoginButton> {
            val configurationRepository: ConfigurationRepository = get()
            val default = LoginButtonFeatureConfiguration()
            val alternativeIds = default.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
            val flows = listOf(configurationRepository.getOrNull(default.identifier, LoginButtonFeatureConfiguration.serializer())) +
                alternativeIds.map { configurationRepository.getOrNull(it.identifier, LoginButtonFeatureConfiguration.serializer()) }
            val config = flows
                .reduce { first, second -> combine(first, second) { a, b -> a ?: b } }
                .map { it ?: default }
                .stateIn(getCoroutineScope(), SharingStarted.Eagerly, default)
            LoginButtonImpl(config)
        }
    }
}
