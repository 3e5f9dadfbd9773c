/*
 * Checks, through the started app's CampaignDataStore, that finishing a campaign's onboarding
 * marks it shown for a check at a later instant that day. It is not marked shown for a check a day
 * later, or for another campaign. A random campaign id keeps what earlier runs stored out of the
 * result.
 */
package com.ralnenix.blossom.deals.ui

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.startAppProcess
import java.util.UUID
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The deals game (job D1): a campaign's onboarding is shown once a day. */
@RunWith(RobolectricTestRunner::class)
class CampaignDataStoreTest {

    @Test
    fun theOnboardingCountsAsShownForTheRestOfTheDayOnlyAndPerCampaign() = runBlocking {
        startAppProcess(ApplicationProvider.getApplicationContext<Application>())
        val store = GlobalContext.get().get<CampaignDataStore>()
        val campaign = UUID.randomUUID().toString()
        // The check before finishing uses this instant; the later checks take a fresh now, after
        // the store has recorded the finish.
        val now = Clock.System.now()

        assertFalse(store.didShowOnboarding(campaign, now))
        store.onFinishOnboarding(campaign)
        assertTrue(store.didShowOnboarding(campaign, Clock.System.now()))
        // A day ahead is past the rest of the day, so the onboarding counts as not shown.
        assertFalse(store.didShowOnboarding(campaign, Clock.System.now() + 1.days))
        assertFalse(store.didShowOnboarding(UUID.randomUUID().toString(), Clock.System.now()))
    }
}
