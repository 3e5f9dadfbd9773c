/*
 * Decides whether onboarding should be shown by checking three sources in turn. A stored handled
 * flag skips onboarding. Otherwise, once remote config has updated, a matching remote flag
 * decides. If no remote key matches, the enabled value of the locally supplied feature config
 * applies.
 */
package com.ralnenix.blossom.ogkitcompat.onboarding

import androidx.datastore.core.DataStore
import com.ralnenix.blossom.firebaseconfig.FirebaseRemoteConfigRepository
import com.ralnenix.ogkit.onboarding.OnboardingFeatureConfig
import com.ralnenix.ogkit.onboarding.OnboardingRepository
import com.ralnenix.ogkit.onboarding.OnboardingState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

internal class BlossomOnboardingRepository(private val configFlow: Flow<OnboardingFeatureConfig>,
                                           private val storage: DataStore<OnboardingState>,
                                           private val firebaseRemoteConfigRepository: FirebaseRemoteConfigRepository
) : OnboardingRepository(configFlow, storage) {

    override suspend fun shouldDisplayOnboarding(): Boolean {
        // An empty data store counts as not yet handled.
        val isOnboardingFinished = storage.data.firstOrNull()?.onboardingHandled ?: false
        if (isOnboardingFinished) return false

        // Suspends until the remote config repository has emitted an update
        firebaseRemoteConfigRepository.lastUpdated.first()
        val remoteConfigContents = firebaseRemoteConfigRepository.remoteConfigContents.first()
        val onboardingFeatureConfigIdentifier = OnboardingFeatureConfig().identifier
        val prefix = "${onboardingFeatureConfigIdentifier}_isEnabled"
        // Matches the flag key on its own or after any prefix that ends in a double underscore,
        // such as "x__<id>_isEnabled". If several keys match, the first one in the map's iteration
        // order wins.
        val regex = Regex("(.+__)?$prefix")
        val onboardingIsEnabled = remoteConfigContents.entries.firstOrNull { regex.matches(it.key) }?.value?.toBoolean()
        if (onboardingIsEnabled != null) {
            return onboardingIsEnabled
        }

        return configFlow.first().isEnabled
    }
}
