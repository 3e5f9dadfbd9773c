package com.ralnenix.ogkit.navigation

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.nextStarted
import app.startAppProcess
import com.ralnenix.blossom.ogkitcompat.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** URL routing (job A6): links the main activity hands to other apps, as Robolectric records them. */
@RunWith(RobolectricTestRunner::class)
class NavigationActivityTest {

    @Test
    fun phoneNumbersGoToTheDialerAndTheRatingLinkToThePlayStore() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        startAppProcess(app)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navigator = GlobalContext.get().get<Navigator>()
        // what the start itself opened is not asked about here
        while (shadowOf(app).nextStartedActivity != null || shadowOf(main).nextStartedActivity != null) Unit

        navigator.navigate("tel:0800123")
        val dial = nextStarted(app, main)
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals(Uri.parse("tel:0800123"), dial.data)

        navigator.navigate("app://playStore")
        val store = nextStarted(app, main)
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=${app.packageName}", store.data.toString())
    }
}
