/*
 * Launches SplashActivity with a VIEW intent that carries a deep link, as the launcher would, on a
 * freshly started app process. On this first run it checks that the started intent targets
 * OnboardingActivity, that the intent keeps the same URI as its data, and that the splash is
 * finishing.
 */
package com.ralnenix.ogkit.splash

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.nextStarted
import app.startAppProcess
import com.ralnenix.ogkit.onboarding.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The splash gate (job A1) as the launcher opens it. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Test
    fun aFirstRunOpensTheOnboardingAndKeepsTheDeepLink() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        startAppProcess(app)
        // Any VIEW URI serves here; the test only needs it to arrive unchanged on the forwarded
        // intent.
        val link = Uri.parse("http://127.0.0.1:8089/sale/shoes")

        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()
        val started = nextStarted(app, splash)

        assertEquals(OnboardingActivity::class.java.name, started.component?.className)
        assertEquals(link, started.data)
        // isFinishing becomes true once finish has been called on the splash.
        assertTrue(splash.isFinishing)
    }
}
