/*
 * Waits once for Airship takeoff and keeps the instance for later readers.
 */
package com.ralnenix.ogkit.airship

import com.urbanairship.UAirship
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Provides flow to notify implementations of [UAirship] Airship is taken off.
 */
class AirshipProvider(scope: CoroutineScope) {

    /**
     * The callback resumes the coroutine on the main dispatcher. Eagerly starts waiting at
     * construction, and a replay of 1 hands the instance to late collectors immediately.
     */
    internal val takenOffAirshipFlow = flow<UAirship> {
        emit(suspendCancellableCoroutine { UAirship.shared { airship -> it.resume(airship) } })
    }.flowOn(Dispatchers.Main).shareIn(scope, SharingStarted.Eagerly, 1)

}
