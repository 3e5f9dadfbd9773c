/*
 * Picks the remote config fetch interval by comparing the running build's version name and code
 * with those stored in a DataStore. The first read of lastBuildInfo blocks the calling thread,
 * loads the stored value and overwrites it with the current build, so this instance keeps
 * comparing against the earlier build.
 */
package com.ralnenix.blossom.firebaseconfig

import androidx.datastore.core.DataStore
import com.ralnenix.blossom.base.BuildConfiguration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class FirebaseRemoteConfigSettings internal constructor(
    buildConfiguration: BuildConfiguration,
    private val dataStore: DataStore<BuildInfo>
) {

    private val currentBuildInfo = BuildInfo(
        versionName = buildConfiguration.versionName, versionCode = buildConfiguration.versionCode
    )
    private val lastBuildInfo: BuildInfo by lazy { getAndUpdate() }

    // Returns the stored build info and replaces it with the current one
    private fun getAndUpdate() =
        runBlocking {
            dataStore.data.first().also {
                dataStore.updateData { currentBuildInfo }
            }
        }

    // A changed build fetches the remote config immediately
    val fetchIntervalInSeconds: Long
        get() = if (currentBuildInfo != lastBuildInfo) {
            0
        } else {
            // 12 hours converted to seconds, which is 43200.
            12.toDuration(DurationUnit.HOURS).toLong(DurationUnit.SECONDS)
        }
}
