/*
 * Holds splash settings: the injected contributors, MainActivity as the next activity, and a fixed
 * three-second maximum display time.
 */
package com.ralnenix.blossom.ogkitcompat.splash

import com.ralnenix.blossom.ogkitcompat.MainActivity
import com.ralnenix.ogkit.splash.SplashContributor
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

class BlossomSplashConfig(
    val contributors: List<SplashContributor>
) {
    val nextActivity: Class<MainActivity> = MainActivity::class.java

    val maximumDisplayTime: Duration = 3.seconds
}
