/*
 * Drives the checkout-completed push handler through three states in one test: the default
 * configuration, a configuration that asks for the opt-in while the notification permission is not
 * granted, and the same configuration once the permission is granted. The handler is built by hand
 * around a MutableStateFlow, so the test can change its configuration between calls. Its other
 * dependencies come from the Koin graph. The navigation event that the handler sends is read from
 * the app's Navigator to check which opt-in route was asked for.
 */
package com.ralnenix.ogkit.push.ui

import android.Manifest
import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.startAppProcess
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.push.PushFeatureConfiguration
import com.ralnenix.ogkit.push.ui.navigation.PushOptInRoute
import com.ralnenix.ogkit.push.ui.pushoptin.PushOptInNavArgs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Push opt-in after a checkout (job D5): offered, as the checkout-push opt-in screen, only when the
 * push configuration asks for it and push is not on; otherwise the next completed handler goes on.
 */
@RunWith(RobolectricTestRunner::class)
class PushCheckoutCompletedHandlerTest {

    @Test
    fun theOptInIsOfferedOnlyWhenConfiguredAndPushIsOff() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        startAppProcess(app)
        // setup() takes the activity through create, start and resume, so an activity is in the
        // foreground before the handler runs.
        Robolectric.buildActivity(Activity::class.java).setup()
        val koin = GlobalContext.get()
        val config = MutableStateFlow(PushFeatureConfiguration())
        // Koin supplies the first and third arguments. The second is the test's own flow, so each
        // later assignment to config.value changes what this same handler reads.
        val handler = PushCheckoutCompletedHandler(koin.get(), config, koin.get(), CoroutineScope(Dispatchers.Default))

        // The default PushFeatureConfiguration leaves the opt-in off, so false is expected even
        // though the notification permission has not been granted yet.
        assertFalse(handler.checkoutComplete())

        config.value = PushFeatureConfiguration(showOptInDialogAfterCheckout = true)
        assertTrue(handler.checkoutComplete())
        // first() skips any unrelated navigation and waits for the event with the checkout opt-in
        // URL. The 5 s timeout turns a missing event into a failure instead of a hang.
        val offered = withTimeout(5_000) {
            koin.get<Navigator>().navigationEvents.first { (it.content as? Navigation.JetpackNavigation)?.url == "app://checkoutPushOptIn" }
        }
        // The route is compared by equality, so it must match a PushOptInRoute built with
        // Type.CheckoutPush, not merely any opt-in route.
        assertEquals(PushOptInRoute(PushOptInNavArgs.Type.CheckoutPush), (offered.content as Navigation.JetpackNavigation).route)

        // The configuration still asks for the opt-in here, so only the granted permission can
        // turn the third call back to false.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        assertFalse(handler.checkoutComplete())
    }
}
