/*
 * Holds the active Firebase remote config values as a string map and keeps it current.
 * Construction seeds the state from the values already active, starts a performance trace, fetches
 * and activates once, and registers for update notifications that trigger another activation. Each
 * such task ends in onComplete, which re-reads all values on success and records a timestamp
 * either way.
 */
package com.ralnenix.blossom.firebaseconfig

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import com.ralnenix.ogkit.base.performance.Performance
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import timber.log.Timber
import java.time.Clock
import java.time.Instant

/**
 * A repository that keeps track of the active Firebase remote config contents. This class
 * fetches and activates the config on construction and then on every update.
 */
class FirebaseRemoteConfigRepository internal constructor(
    performance: Performance,
    private val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance(),
    private val clock: Clock = Clock.systemUTC(),
    firebaseRemoteConfigSettings: FirebaseRemoteConfigSettings
) : OnCompleteListener<Boolean> {

    /**
     * The state of the currently active remote config contents.
     */
    private val _remoteConfigContents = MutableStateFlow(remoteConfig.all.toStringMap())
    /**
     * StateFlow skips a map equal to the current one, so collectors see only real changes.
     */
    val remoteConfigContents: Flow<Map<String, String>> = _remoteConfigContents

    /**
     * With replay 1 and DROP_OLDEST, tryEmit never fails and late collectors still receive the
     * latest instant.
     */
    private val _lastUpdated = MutableSharedFlow<Instant>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val lastUpdated: SharedFlow<Instant> = _lastUpdated.asSharedFlow()

    /**
     * Stopped and cleared by whichever task completes first, so it measures only the time until
     * the first update completes.
     */
    private var trace: Performance.Trace? = performance.newTrace(
        name = "FirebaseRemoteConfigRepository.initialUpdate",
        start = true
    )

    init {
        // activate runs only if the fetch succeeds; otherwise the chained task fails and
        // onComplete logs the error.
        remoteConfig.fetch(firebaseRemoteConfigSettings.fetchIntervalInSeconds)
            .onSuccessTask { remoteConfig.activate() }
            .addOnCompleteListener(this)
        remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                remoteConfig.activate().addOnCompleteListener(this@FirebaseRemoteConfigRepository)
            }

            override fun onError(error: FirebaseRemoteConfigException) {
                Timber.e(error, "Failed to fetch and activate Firebase remote config.")
            }
        })
    }

    override fun onComplete(task: Task<Boolean>) {
        trace?.stop()
        trace = null

        if (task.isSuccessful) {
            _remoteConfigContents.value = remoteConfig.all.toStringMap()
        } else {
            Timber.e(task.exception, "Failed to complete Firebase remote config task.")
        }

        // Emitted on failure too, so this marks the last attempt, not the last successful change.
        _lastUpdated.tryEmit(clock.instant())
    }

    companion object {
        private fun MutableMap<String, FirebaseRemoteConfigValue>.toStringMap() =
            mapValues { it.value.asString() }
    }
}
