/*
 * Lists what the splash screen activity does when its work ends; it finishes the splash after each
 * one.
 */
package com.ralnenix.ogkit.splash

import android.net.Uri
import com.ralnenix.ogkit.base.util.FutureIntent

sealed class SplashAction {

    data object JustFinish : SplashAction()

    sealed class StartIntent : SplashAction()

    /**
     * Reuses the incoming intent, retargeted to activityClass, with referrer passed on as
     * EXTRA_REFERRER.
     */
    data class ForwardLaunchIntent(
        val activityClass: Class<*>,
        val referrer: Uri?
    ) : SplashAction()

    data class StartActivity(
        val futureIntent: FutureIntent
    ) : SplashAction()
}
