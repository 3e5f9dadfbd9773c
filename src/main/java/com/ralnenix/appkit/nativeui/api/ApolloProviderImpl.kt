/*
 * Returns an ApolloClient from a Koin scope keyed by the current configuration.
 */
package com.ralnenix.appkit.nativeui.api

import com.apollographql.apollo.ApolloClient
import com.ralnenix.appkit.base.di.InternalKoinComponent
import com.ralnenix.appkit.nativeui.config.OGNativeConfig
import com.ralnenix.appkit.nativeui.config.OGNativeConfigProvider
import org.koin.core.qualifier.TypeQualifier

internal class ApolloProviderImpl(
    val configProvider: OGNativeConfigProvider,
) : InternalKoinComponent {

    fun getApolloClient(): ApolloClient = getKoin().run {
        // A configuration whose string form differs gets its own scope and client, while an equal
        // string reuses the existing scope.
        val scopeId = configProvider.configState.value.toString()
        val scope = getScopeOrNull(scopeId) ?: createScope(scopeId, TypeQualifier(OGNativeConfig::class))
        scope.get()
    }
}
