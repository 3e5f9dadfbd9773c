package com.ralnenix.ogkit.network

import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.koin.core.Koin
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

val mutex: Mutex = Mutex(false)

suspend fun baseUrlScope(
    koin: Koin,
    configuration: BaseUrlFeatureConfiguration
): Scope {
    // The scope id is the class name plus the configuration's hash, so equal configurations share
    // one Koin scope.
    val scopeId = "${BaseUrlFeatureConfiguration::class.getFullName()}@${configuration.hashCode()}"
    koin.getScopeOrNull(scopeId)?.let { return it }
    // The second lookup under the lock stops two coroutines that both missed the first check from
    // creating the same scope twice.
    mutex.withLock {
        return koin.getScopeOrNull(scopeId)
            ?: koin.createScope(
                scopeId,
                TypeQualifier(BaseUrlFeatureConfiguration::class),
                null,
            )
    }
}
