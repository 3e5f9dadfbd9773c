@file:JvmName("AirshipProviderKt")

package com.ralnenix.ogkit.airship

import com.urbanairship.automation.InAppAutomation
import com.urbanairship.messagecenter.MessageCenter
import com.urbanairship.UAirship
import kotlinx.coroutines.flow.first

/**
 * Suspends until Airship has taken off, then returns immediately on later calls.
 */
suspend fun AirshipProvider.getAirship() = takenOffAirshipFlow.first()

/**
 * Waits for takeoff first so InAppAutomation.shared is only reached after takeoff.
 */
suspend fun AirshipProvider.getInAppAutomation() = takenOffAirshipFlow.first().let { InAppAutomation.shared() }

suspend fun AirshipProvider.getMessageCenter() = takenOffAirshipFlow.first().let { MessageCenter.shared() }

/**
 * The Airship instance for callers that cannot suspend: the one the provider received at takeoff,
 * else the shared instance (which throws before takeoff).
 */
val AirshipProvider.airship: UAirship
    get() = takenOffAirshipFlow.replayCache.firstOrNull() ?: UAirship.shared()
