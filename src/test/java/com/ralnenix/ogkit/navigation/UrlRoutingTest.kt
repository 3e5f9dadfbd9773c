package com.ralnenix.ogkit.navigation

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.startAppProcess
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * URL routing (job A6) through the app's own navigator and the URL handlers its Koin holds. (The main
 * activity, which would hand these on to other apps, does not start under Robolectric yet.)
 */
@RunWith(RobolectricTestRunner::class)
class UrlRoutingTest {

    @Test
    fun theRatingLinkGoesToThePlayStoreAndPhoneNumbersToAnAction() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        startAppProcess(app)
        val navigator = GlobalContext.get().get<Navigator>()

        val store = navigator.getWebNavigation("app://openRating", null) as ExternalNavigation
        assertEquals("https://play.google.com/store/apps/details?id=${app.packageName}", store.uri.toString())
        assertTrue(navigator.getWebNavigation("tel:0800123", null) is ActionNavigation)
    }
}
