/*
 * Merges the stored opt-in choice with the system notification state into one PushOptInState. The
 * setter saves the choice locally first, then reports whether system permission is missing.
 */
package com.ralnenix.ogkit.push.data

import java.time.Instant

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

public class PushOptInRepository(
    private val localDataSource: PushOptInLocalDataSource,
    private val systemDataSource: PushSystemDataSource
) {

    /**
     * Each read builds a new combined flow. It emits only after both sources have emitted, and
     * again whenever either one changes.
     */
    public val pushOptInFlow: Flow<PushOptInState>
        get() = run {
        val localPushOptInStateFlow = localDataSource.getPushOptInFlow()
        val systemState: Flow<Boolean> = systemDataSource.createSystemOptInStateFlow()

        combine(localPushOptInStateFlow, systemState) { localState, systemState ->

            val optInDate = localState.lastChangeTimeStamp?.let {
                Instant.ofEpochMilli(it)
            }

            // An undecided (null) choice does not block the combined state. With system
            // permission, null gives true, while a stored false always gives false.
            val combinedState = localState.hasOptedIn != false && systemState


            PushOptInState(
                hasOptedIn = localState.hasOptedIn,
                lastChangeTimeStamp = optInDate,
                systemOptIn = systemState,
                combinedOptInState = combinedState,
                lastChangeBundleVersion = localState.lastChangeBundleVersion
            )
        }
    }

    public suspend fun setPushOptInState(isOptedIn: Boolean): OptInChangeResult {

        // The choice is saved before the system check, so an opt-in is stored even when
        // SYSTEM_PERMISSION_MISSING is returned.
        localDataSource.setPushOptInState(isOptedIn)

        if (!isOptedIn) {
            return OptInChangeResult.SUCCESS
        }

        val hasSystemOptIn = systemDataSource.getPushSystemOptInState()

        if (!hasSystemOptIn) {
            return OptInChangeResult.SYSTEM_PERMISSION_MISSING
        }

        return OptInChangeResult.SUCCESS
    }
}
