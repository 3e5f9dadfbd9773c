package com.ralnenix.ogkit.sharing

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.startAppProcess
import com.ralnenix.ogkit.base.ActivityListenerInitializer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Sharing (job B11): the shared text reaches the system chooser from the current activity. */
@RunWith(RobolectricTestRunner::class)
class SharingTest {

    @Test
    fun sharingStartsTheChooserWithTheTextAndTitleFromTheCurrentActivity() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        startAppProcess(app)
        // Robolectric gives every test a new Application; the app's activity tracking is bound to it at start
        ActivityListenerInitializer().create(app)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        GlobalContext.get().get<Sharing>().shareWithCurrentActivity("Kleid\nhttp://127.0.0.1:8089/p/1", "Kleid")

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("Kleid\nhttp://127.0.0.1:8089/p/1", send.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("Kleid", send.getStringExtra(Intent.EXTRA_SUBJECT))
    }
}
