package com.ralnenix.ogkit.checkout

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.test.core.app.ApplicationProvider
import app.startAppProcess
import com.ralnenix.ogkit.base.ActivityListenerInitializer
import com.ralnenix.ogkit.base.configuration.UrlMatcher
import com.ralnenix.ogkit.checkout.completed.CheckoutCompletedCoordinator
import com.ralnenix.ogkit.checkout.web.CheckoutWebArgs
import com.ralnenix.ogkit.navigation.Navigation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Checkout (job B2): checkout links open the checkout over https, and a completed checkout asks for a review. */
@RunWith(RobolectricTestRunner::class)
class CheckoutUrlHandlerTest {

    @Test
    fun aCheckoutLinkOpensTheCheckoutOverHttpsAndOtherLinksOrADisabledCheckoutAreLeft() {
        val config = MutableStateFlow(CheckoutFeatureConfig(urls = listOf(UrlMatcher("regex:.*/checkout.*"))))
        val handler = CheckoutUrlHandler(config)

        val navigation = handler.handleUrl(emptyMap(), "http://127.0.0.1:8089/checkout/start", "http://127.0.0.1:8089/warenkorb") as Navigation.JetpackNavigation
        assertEquals(CheckoutWebArgs("https://127.0.0.1:8089/checkout/start", "http://127.0.0.1:8089/warenkorb"), navigation.route)
        assertNull(handler.handleUrl(emptyMap(), "http://127.0.0.1:8089/warenkorb", null))

        config.value = config.value.copy(isEnabled = false)
        assertNull(handler.handleUrl(emptyMap(), "http://127.0.0.1:8089/checkout/start", null))
    }

    @Test
    fun aCompletedCheckoutReachesTheReviewHandler() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        startAppProcess(app)
        // Robolectric gives every test a new Application; the app's activity tracking is bound to it at start
        ActivityListenerInitializer().create(app)
        val koin = GlobalContext.get()
        Robolectric.buildActivity(Activity::class.java).setup()
        val store = koin.get<DataStore<Preferences>>(named("coolDownAppReviewPermission"))
        val key = longPreferencesKey("coolDownAppReviewPermissionTimestamp")
        val before = store.data.first()[key]
        Thread.sleep(5)

        koin.get<CheckoutCompletedCoordinator>().onCheckoutComplete()
        repeat(40) { if (store.data.first()[key] == before) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }

        assertFalse(store.data.first()[key] == before)
    }
}
