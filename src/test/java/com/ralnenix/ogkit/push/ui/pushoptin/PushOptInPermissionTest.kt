package com.ralnenix.ogkit.push.ui.pushoptin

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import com.ralnenix.blossom.productdetail.openShop
import com.ralnenix.blossom.productdetail.runUntil
import com.ralnenix.blossom.productdetail.shownTexts
import com.ralnenix.blossom.productdetail.tapText
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.navigation.navigate
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Push opt-in (job D5): the push promotion link opens the opt-in layer over the tab shell; opting in
 * without the system notification permission asks the system for it, and the layer closes once the
 * system has answered.
 */
@RunWith(RobolectricTestRunner::class)
class PushOptInPermissionTest {

    @Test
    fun thePromotionLinkOpensTheLayerWhoseOptInAsksTheSystemAndClosesOnItsAnswer() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val shop = openShop()

        GlobalContext.get().get<Navigator>().navigate("app://pushPromotionLayer?og_origin=home")
        runUntil(what = "the opt-in layer's button") { tapText("Benachrichtigungen aktivieren") }
        runUntil(what = "the permission asked for") { shadowOf(shop).lastRequestedPermission != null }
        val request = shadowOf(shop).lastRequestedPermission
        check(request.requestedPermissions.contentEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS)))
        check("Benachrichtigungen aktivieren" in shownTexts())

        // The user allows notifications in the system prompt
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        @Suppress("DEPRECATION")
        shop.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        runUntil(what = "the layer closed") { "Benachrichtigungen aktivieren" !in shownTexts() }
    }
}
