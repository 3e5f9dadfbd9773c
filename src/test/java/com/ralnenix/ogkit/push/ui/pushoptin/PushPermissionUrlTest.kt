package com.ralnenix.ogkit.push.ui.pushoptin

import android.Manifest
import android.app.Application
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import app.startAppProcess
import app.waitUntil
import com.ralnenix.ogkit.base.ActivityListenerInitializer
import com.ralnenix.ogkit.navigation.ActionNavigation
import com.ralnenix.ogkit.navigation.Navigator
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Push permission link (job D5): the configured push-permission URL (base.json "pushDialog") is
 * routed by the app's Navigator to HandlePushPermissionUrl, whose action asks the system for the
 * notification permission.
 */
@RunWith(RobolectricTestRunner::class)
class PushPermissionUrlTest {

    @Test
    fun thePushPermissionUrlAsksTheSystemForTheNotificationPermission() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        startAppProcess(app)
        // Robolectric gives every test a new Application; the app's activity tracking is bound to it at start
        ActivityListenerInitializer().create(app)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val navigator = GlobalContext.get().get<Navigator>()
        val url = "app://pushPermission?og_origin=onboarding"

        var navigation: ActionNavigation? = null
        waitUntil { navigation = navigator.getWebNavigation(url, null, false, false, emptyMap()) as? ActionNavigation; navigation != null }
        navigation!!.action()

        val request = shadowOf(activity).lastRequestedPermission
        check(request.requestedPermissions.contentEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS)))
    }
}
