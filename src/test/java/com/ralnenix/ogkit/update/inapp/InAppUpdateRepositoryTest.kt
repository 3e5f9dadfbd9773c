/*
 * Checks the in-app update repository against Play's FakeAppUpdateManager, which is bound into
 * Koin after startup. With no update on offer, the repository must report that an immediate update
 * cannot run and must refuse to start one. The fake then offers version code 2 as IMMEDIATE and
 * initialize is called again. After that, both checks turn true and the fake reports its immediate
 * flow as visible.
 */
package com.ralnenix.ogkit.update.inapp

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.offMain
import app.startAppProcess
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.common.IntentSenderForResultStarter
import com.google.android.play.core.install.model.AppUpdateType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

/** In-app update (job A3) against Play's fake update manager, which the test binds in the app's Koin. */
@RunWith(RobolectricTestRunner::class)
class InAppUpdateRepositoryTest {

    @Test
    fun anImmediateUpdateOfferedByPlayCanBeStartedAndNoneOfferedCannot() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        startAppProcess(app)
        val play = FakeAppUpdateManager(app)
        // the app holds Play's real update manager; the test puts Play's own fake in its place
        loadKoinModules(module { single<AppUpdateManager> { play } })
        val koin = GlobalContext.get()
        val repository = koin.get<InAppUpdateRepository>()
        // A starter that does nothing is enough, because the fake manager records the started flow
        // itself in isImmediateFlowVisible.
        val starter = IntentSenderForResultStarter { _, _, _, _, _, _, _ -> }

        offMain { runBlocking { repository.initialize() } }
        assertFalse(offMain { runBlocking { repository.canPerformImmediateInAppUpdate.first() } })
        assertFalse(repository.startImmediateUpdate(starter, 1))

        play.setUpdateAvailable(2, AppUpdateType.IMMEDIATE)
        // initialize runs again after the offer, so the repository reads the fake's new state
        // before canPerformImmediateInAppUpdate is checked.
        offMain { runBlocking { repository.initialize() } }
        assertTrue(offMain { runBlocking { repository.canPerformImmediateInAppUpdate.first() } })
        assertTrue(repository.startImmediateUpdate(starter, 1))
        assertTrue(play.isImmediateFlowVisible)
    }
}
