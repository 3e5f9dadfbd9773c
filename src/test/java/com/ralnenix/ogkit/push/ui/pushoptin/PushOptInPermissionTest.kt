package com.ralnenix.ogkit.push.ui.pushoptin

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.test.core.app.ApplicationProvider
import app.startAppProcess
import app.tap
import app.waitUntil
import com.ralnenix.ogkit.push.ui.navigation.PushOptInRoute
import com.ralnenix.ogkit.ui.ComposeThemeProvider
import com.ralnenix.ogkit.ui.DialogContentScope
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.MutableElementCatalog
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Push opt-in (job D5): opting in from the opt-in dialog without the system notification
 * permission asks the system for it, and the dialog closes once the system has answered.
 */
@RunWith(RobolectricTestRunner::class)
class PushOptInPermissionTest {

    @Test
    fun optingInWithoutThePermissionAsksTheSystemAndClosesOnItsAnswer() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        startAppProcess(app)
        val koin = GlobalContext.get()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var closed = false
        activity.setContent {
            koin.get<ComposeThemeProvider>().ComposeTheme {
                CatalogScope(koin.get<MutableElementCatalog>()).PushOptInScreen(
                    PushOptInRoute(PushOptInNavArgs.Type.PrePush),
                    DialogContentScope(false, PaddingValues()) { closed = true },
                )
            }
        }

        waitUntil { tap(activity.window.decorView, "Benachrichtigungen aktivieren") }
        waitUntil { shadowOf(activity).lastRequestedPermission != null }
        val request = shadowOf(activity).lastRequestedPermission
        check(request.requestedPermissions.contentEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS)))
        check(!closed)

        // The user allows notifications in the system prompt
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        @Suppress("DEPRECATION")
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        waitUntil { closed }
    }
}
