/*
 * Stores when the push opt-in banner was last dismissed and decides whether it may show again.
 * bannerState streams the stored state, recordBannerDismissal writes the current instant from the
 * injected clock, and shouldShowBanner judges a state the caller passes in.
 */
package com.ralnenix.blossom.push.pushoptinbanner.data

import androidx.datastore.core.DataStore
import java.time.Clock
import java.time.Instant
import java.time.temporal.ChronoUnit
import timber.log.Timber

class PushOptInBannerDataSource internal constructor(
    private val dataStore: DataStore<PushOptInBannerState>,
    internal val clock: Clock = Clock.systemUTC(),
) {
    val bannerState = dataStore.data

    suspend fun recordBannerDismissal() {
        try {
            dataStore.updateData { currentState ->
                currentState.copy(lastDismissedTimestamp = Instant.now(clock).toEpochMilli())
            }
        } catch (e: Exception) {
            // Failures are only logged, so the stored timestamp stays unchanged.
            Timber.e(e, "Failed to record banner dismissal")
        }
    }

    // The banner is shown if it was never dismissed or at least the given number of days have passed since.
    fun shouldShowBanner(currentState: PushOptInBannerState, pushOptInBannerInterval: Int) =
        try {
            // A null timestamp leaves the chain null, which != false turns into true. Only whole
            // days count: 2.9 days with an interval of 3 gives 2, so the banner stays hidden.
            currentState.lastDismissedTimestamp
                ?.let { timestamp -> Instant.ofEpochMilli(timestamp) }
                ?.let { nextBannerDate ->
                    ChronoUnit.DAYS.between(nextBannerDate, Instant.now(clock)) >= pushOptInBannerInterval
                } != false
        } catch (e: Exception) {
            Timber.e(e, "Error determining banner visibility")
            false
        }
}
