/*
 * Persists the user's push opt-in choice in a DataStore, stamping each change with the current UTC
 * time and the installed app's version code. getPushOptInFlow exposes the stored state as it
 * changes.
 */
package com.ralnenix.ogkit.push.data

import android.content.Context
import android.os.Build

import androidx.datastore.core.DataStore

import java.time.Clock
import java.time.Instant


public class PushOptInLocalDataSource(
    private val dataStore: DataStore<SavedPushOptInState>,
    private val context: Context,
) {

    private val clock = Clock.systemUTC()

    fun getPushOptInFlow() = dataStore.data

    suspend fun setPushOptInState(newState: Boolean) {
        // Each update replaces the whole saved state, whatever the previous value was.
        dataStore.updateData {
            SavedPushOptInState(
                hasOptedIn = newState,
                lastChangeTimeStamp = Instant.now(clock).toEpochMilli(),
                lastChangeBundleVersion = getVersionCode(),
            )
        }
    }

    /**
     * longVersionCode only exists from API 28. Older versions widen the int versionCode to Long.
     */
    private fun getVersionCode(): Long =
        if (Build.VERSION.SDK_INT >= 28) context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode
        else context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toLong()

}
