package com.ralnenix.ogkit.review

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.test.core.app.ApplicationProvider
import app.bindFakeReviewManager
import app.startAppProcess
import app.waitUntil
import com.ralnenix.ogkit.base.ActivityListenerInitializer
import com.ralnenix.ogkit.navigation.ActionNavigation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** In-app review (job D7): the review link launches Play's review (its fake manager), which starts the cool-down. */
@RunWith(RobolectricTestRunner::class)
class AppReviewUrlHandlerTest {
    @Test
    fun theReviewLinkLaunchesTheReviewAndACoolDownThenRefusesTheNext() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        startAppProcess(app)
        bindFakeReviewManager(app)
        // Robolectric gives every test a new Application; the app's activity tracking is bound to it at start
        ActivityListenerInitializer().create(app)
        val koin = GlobalContext.get()
        Robolectric.buildActivity(Activity::class.java).setup()
        val store = koin.get<DataStore<Preferences>>(named("coolDownAppReviewPermission"))
        val key = longPreferencesKey("coolDownAppReviewPermissionTimestamp")
        val before = store.data.first()[key]
        // the app's handler, with the review links of the shipped configuration, on Play's fake review
        // (the app's handler was made at the start, with the real one)
        val defined = koin.get<AppReviewUrlHandler>()
        waitUntil { defined.config.value.supportedUrls.isNotEmpty() }
        val handler = AppReviewUrlHandler(koin.get(), defined.config, defined.coroutineScope)

        assertNull(handler.handleUrl(emptyMap(), "app://other", null))
        Thread.sleep(5)
        (handler.handleUrl(emptyMap(), "app://review", null) as ActionNavigation).action()
        repeat(40) { if (store.data.first()[key] == before) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }

        val reviewedAt = store.data.first()[key]
        assertNotNull(reviewedAt)
        assertFalse(reviewedAt == before)
        // within the configured cool-down no further review is asked for
        val coolDown = CoolDownPermission(store, MutableStateFlow(ReviewFeatureConfiguration(coolDownDurationInDays = 90)))
        assertFalse(coolDown.isAppReviewPermitted())
    }
}
