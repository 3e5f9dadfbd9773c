/*
 * Runs a first-run onboarding that starts from a deep-link VIEW intent. The test taps "Zum Shop"
 * and expects a MainActivity intent carrying the same link, and then expects the repository to
 * stop asking for onboarding. After each test the onboarding store is reset to its first-run
 * state, because Koin keeps the store between tests.
 */
package com.ralnenix.ogkit.onboarding

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.datastore.core.DataStore
import androidx.test.core.app.ApplicationProvider
import app.nextStarted
import app.offMain
import app.startAppProcess
import app.tap
import app.waitUntil
import com.ralnenix.blossom.ogkitcompat.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** First-run onboarding (job A2): the "Zum Shop" choice as a user taps it. */
@RunWith(RobolectricTestRunner::class)
class OnboardingActivityTest {

    // Koin (and with it the onboarding store) outlives a test: the next test starts as a first run again
    @After
    fun firstRunAgain() {
        // The store update is a suspend call, so runBlocking inside offMain waits for it to
        // finish.
        offMain { runBlocking { GlobalContext.get().get<DataStore<OnboardingState>>().updateData { OnboardingState(false) } } }
    }

    @Test
    fun toShopOpensTheMainActivityWithTheDeepLinkAndTheOnboardingIsNotShownAgain() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        startAppProcess(app)
        val link = Uri.parse("http://127.0.0.1:8089/sale/shoes")

        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()
        // The tap is retried until the button is on screen and the tap succeeds.
        waitUntil { tap(onboarding.window.decorView, "Zum Shop") }
        val started = nextStarted(app, onboarding)

        assertEquals(MainActivity::class.java.name, started.component?.className)
        // The deep link reaches MainActivity unchanged.
        assertEquals(link, started.data)
        val repository = GlobalContext.get().get<OnboardingRepository>()
        // The store is written asynchronously, so the test polls until the repository reports that
        // onboarding is done.
        waitUntil { !offMain { runBlocking { repository.shouldDisplayOnboarding() } } }
    }
}
