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
import com.ralnenix.ogkit.base.ActivityListenerInitializer
import com.ralnenix.ogkit.base.configuration.UrlMatcher
import com.ralnenix.ogkit.navigation.ActionNavigation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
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
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @After
    fun stop() = scope.cancel()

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
        val config = MutableStateFlow(ReviewFeatureConfiguration(supportedUrls = listOf(UrlMatcher("app://review"))))
        val handler = AppReviewUrlHandler(koin.get(), config, scope)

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
