package com.ralnenix.ogkit.base.configuration

import com.ralnenix.ogkit.base.coroutines.getCoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.serialization.serializer
import org.koin.core.scope.Scope
import kotlin.reflect.full.createInstance

/**
 * The configuration [T] as the repository holds it: under its identifier, else under its
 * [AlternativeFeatureId]s in annotation order, else the default instance.
 */
inline fun <reified T : FeatureConfiguration> ConfigurationRepository.getConfigFlow(): Flow<T> {
    val defaultConfiguration = T::class.createInstance()
    val alternativeIds = T::class.java.getAnnotationsByType(AlternativeFeatureId::class.java)
    val flows = listOf(getOrNull(defaultConfiguration.identifier, serializer<T>())) +
        alternativeIds.map { getOrNull(it.identifier, serializer<T>()) }
    return flows.reduce { first, second -> combine(first, second) { a, b -> a ?: b } }
        .map { it ?: defaultConfiguration }
}

inline fun <reified T : FeatureConfiguration> Scope.getConfigFlow(): Flow<T> =
    get<ConfigurationRepository>().getConfigFlow()

/**
 * [getConfigFlow] held in the application scope; the default instance until the repository emits.
 */
inline fun <reified T : FeatureConfiguration> Scope.getConfigStateFlow(): StateFlow<T> =
    getConfigFlow<T>().stateIn(getCoroutineScope(), SharingStarted.Eagerly, T::class.createInstance())
