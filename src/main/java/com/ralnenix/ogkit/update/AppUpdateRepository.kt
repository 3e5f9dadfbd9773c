/*
 * Collects available app updates by asking every provider at once and keeping only the ones that
 * returned an update. The feature configuration is read once per call, and when it is disabled no
 * provider is asked.
 */
package com.ralnenix.ogkit.update

import com.ralnenix.ogkit.base.resilience.Either
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * Manage update from multiple providers.
 */
class AppUpdateRepository(
    private val appUpdateProviders: ArrayList<AppUpdateProvider>,
    private val featureConfig: Flow<AppUpdateFeatureConfiguration>,
) {

    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default

    suspend fun getAvailableUpdates(): List<AppUpdate> {
        // Takes only the current configuration value, so a later change applies from the next call
        // on.
        val featureConfig = featureConfig.first()
        if (!featureConfig.isEnabled) {
            return emptyList<AppUpdate>()
        }

        // providers are queried concurrently in a scope of their own
        val scope = CoroutineScope(defaultDispatcher)
        // One async job per provider; awaitAll keeps list order, so three providers with one error
        // yield two updates.
        return appUpdateProviders.map { appUpdateProvider ->
            scope.async {
                val either = appUpdateProvider.getAvailableUpdate()

                when (either) {
                    is Either.Success -> {
                        either.value
                    }

                    is Either.Error -> {
                        // swallow error
                        null
                    }
                }
            }
        }.awaitAll()
            .filterNotNull()
    }

}
