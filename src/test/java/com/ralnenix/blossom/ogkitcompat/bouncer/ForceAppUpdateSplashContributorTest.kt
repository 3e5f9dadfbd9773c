/*
 * Tests ForceAppUpdateSplashContributor inside the real SplashViewModel and on its own. The first
 * test builds a splash from three contributors: the onboarding one, one whose configuration
 * forbids the start, and one that never answers. It runs onCreate and waits for the first action,
 * which must start AppUpdateActivity, an activity the package manager resolves. The second test
 * calls getResult directly and expects Ok when the start is allowed and when the feature is
 * disabled.
 */
package com.ralnenix.blossom.ogkitcompat.bouncer

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.startAppProcess
import app.waitUntil
import com.ralnenix.blossom.ogkitcompat.splash.BlossomSplashConfig
import com.ralnenix.ogkit.onboarding.OnboardingSplashContributor
import com.ralnenix.ogkit.splash.SplashAction
import com.ralnenix.ogkit.splash.SplashContributor
import com.ralnenix.ogkit.splash.SplashViewModel
import com.ralnenix.ogkit.update.AppUpdateActivity
import com.ralnenix.ogkit.update.AppUpdateFeatureConfiguration
import com.ralnenix.ogkit.update.AppUpdateRepository
import com.ralnenix.ogkit.update.external.FeatureConfigAppUpdateProvider
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * Forced update (job A3): a configuration that does not allow the start blocks it with the update
 * screen, ahead of the onboarding and of a contributor that times out.
 */
@RunWith(RobolectricTestRunner::class)
class ForceAppUpdateSplashContributorTest {

    /**
     * The same fixed configuration goes to the provider and to the repository, each as a one-value
     * flow, so both see one and the same setting.
     */
    private fun contributor(config: AppUpdateFeatureConfiguration) = ForceAppUpdateSplashContributor(
        AppUpdateRepository(arrayListOf(FeatureConfigAppUpdateProvider(flowOf(config))), flowOf(config)),
    )

    @Test
    fun aRequiredUpdateWinsOverTheOnboardingAndAHangingContributorAndOpensTheUpdateScreen() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Starts the app's process so that GlobalContext holds the Koin graph the dependencies
        // below come from.
        startAppProcess(app)
        val koin = GlobalContext.get()
        // a contributor that never answers is dropped after the splash's maximum display time
        val hanging = object : SplashContributor { override suspend fun getResult(): SplashContributor.Result = awaitCancellation() }
        // The four trailing koin.get() calls take the view model's other constructor arguments, by
        // type, from the app's Koin graph.
        val splash = SplashViewModel(
            BlossomSplashConfig(listOf(koin.get<OnboardingSplashContributor>(), contributor(AppUpdateFeatureConfiguration(isAllowedToStart = false)), hanging)),
            koin.get(), koin.get(), koin.get(), koin.get(),
        )

        splash.onCreate(Intent(), null)
        // replayCache shows an emitted action without collecting the flow; it is polled for up to
        // 30 seconds.
        waitUntil(30_000) { splash.action.replayCache.isNotEmpty() }

        // single() also asserts that exactly one action was emitted, and the cast requires it to
        // be a StartActivity.
        val action = splash.action.replayCache.single().content as SplashAction.StartActivity
        assertEquals(AppUpdateActivity::class.java, action.futureIntent.cls)
        // Android starts only an activity the manifest names
        assertNotNull(app.packageManager.resolveActivity(Intent(app, action.futureIntent.cls), 0))
    }

    @Test
    fun anAllowedStartOrADisabledFeatureLetsTheAppStart() = runBlocking {
        assertEquals(SplashContributor.Result.Ok, contributor(AppUpdateFeatureConfiguration(isAllowedToStart = true)).getResult())
        // isEnabled = false gives Ok even though isAllowedToStart is false, so the disabled
        // feature overrides the start flag.
        assertEquals(SplashContributor.Result.Ok, contributor(AppUpdateFeatureConfiguration(isAllowedToStart = false, isEnabled = false)).getResult())
    }
}
