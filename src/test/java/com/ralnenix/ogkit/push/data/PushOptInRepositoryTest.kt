/*
 * Checks how the app's own opt-in choice and the notification permission combine. Opting in
 * without the permission records the choice but leaves the combined state off. After the
 * permission is granted, opting in turns the combined state on, and opting out turns both off
 * again. The steps run in this order, and each one builds on the previous state.
 */
package com.ralnenix.ogkit.push.data

import android.Manifest
import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.startAppProcess
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Push opt-in (job D5): the app's choice and the system permission together decide the opt-in. */
@RunWith(RobolectricTestRunner::class)
class PushOptInRepositoryTest {

    @Test
    fun optingInNeedsTheSystemPermissionAndOptingOutWinsOverIt() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        startAppProcess(app)
        Robolectric.buildActivity(Activity::class.java).setup()
        val repository = GlobalContext.get().get<PushOptInRepository>()
        // The first value of the flow is the current state, and the timeout fails the test instead
        // of letting it hang.
        suspend fun state() = withTimeout(5_000) { repository.pushOptInFlow.first() }

        // Without POST_NOTIFICATIONS the opt-in is refused with a reason, yet the choice itself is
        // stored.
        assertEquals(OptInChangeResult.SYSTEM_PERMISSION_MISSING, repository.setPushOptInState(true))
        assertEquals(Pair(true, false), state().let { it.hasOptedIn to it.combinedOptInState })

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        assertEquals(OptInChangeResult.SUCCESS, repository.setPushOptInState(true))
        assertEquals(true, state().combinedOptInState)

        // Opting out turns the combined state off even though the permission is still granted.
        assertEquals(OptInChangeResult.SUCCESS, repository.setPushOptInState(false))
        assertEquals(Pair(false, false), state().let { it.hasOptedIn to it.combinedOptInState })
    }
}
