package com.ralnenix.ogkit.base.firebase

import androidx.datastore.core.DataStore
import com.ralnenix.ogkit.base.configuration.features.FirebaseCrashReportingFeatureConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn

/**
 * Repository to manage a few information related to Firebase Crashlytics.
 */
public class FirebaseRepository(
    /**
     * A flow of [FirebaseCrashReportingFeatureConfiguration].
     */
    configurationFlow: Flow<FirebaseCrashReportingFeatureConfiguration>,
    scope: CoroutineScope,

    private val crashReportOptInStateDataStore: DataStore<CrashReportOptInState>,
) {

    /**
     * If the collection of crashlytics events is enabled or not.
     */
    public val crashlyticsCollectionEnabledFlow: SharedFlow<Boolean> =
        crashReportOptInStateDataStore.data
            .combine(configurationFlow) { state, configuration ->
                state.sendCrashReportsAllowed && configuration.isEnabled
            }
            .shareIn(scope, SharingStarted.Eagerly)

    /**
     * If the collection of performance events is enabled or not.
     *
     * Note: this mirrors [crashlyticsCollectionEnabledFlow]; the opt-in state flow started here is not used.
     */
    public val performanceCollectionEnabledFlow: SharedFlow<Boolean> =
        crashReportOptInStateDataStore.data
            .map { state: CrashReportOptInState ->
                state.sendCrashReportsAllowed
            }
            .stateIn(scope, SharingStarted.Eagerly, true)
            .let {
                // The flow built above is discarded here, so this property always emits exactly
                // what crashlyticsCollectionEnabledFlow emits; its opt-in mapping and initial
                // value of true never reach collectors.
                crashlyticsCollectionEnabledFlow
            }

    /**
     * If logging is enabled or not.
     */
    public val loggingEnabledFlow: StateFlow<Boolean> =
        crashReportOptInStateDataStore.data
            .combine(configurationFlow) { state, configuration ->
                state.sendCrashReportsAllowed && configuration.enableLogs
            }
            .stateIn(scope, SharingStarted.Eagerly, true)

}
