package com.ralnenix.ogkit.base.firebase

import android.app.Application
import android.util.Log
import androidx.test.core.app.ApplicationProvider
import app.startAppProcess
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timber.log.Timber

/** Crash reporting (job E4): the start plants the caching tree, which keeps the last 200 logs for Crashlytics. */
@RunWith(RobolectricTestRunner::class)
class CachingTimberTreeTest {

    @Test
    fun theAppsLogsAreKeptOnceEachUpToTheLast200() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        startAppProcess(app)
        val error = IllegalStateException("broken")

        Timber.w(error, "checkout failed %d", 3)
        // the app's own threads may log at the same time: the test's entry is found by its text
        val entry = CachingTimberTree.logs.replayCache.last { it.message.startsWith("checkout failed 3") }
        assertEquals(Log.WARN, entry.priority)
        assertSame(error, entry.t)

        repeat(250) { Timber.i("line $it") }
        val kept = CachingTimberTree.logs.replayCache
        assertEquals(200, kept.size)
        // the app's own threads may log in between; the test's lines are the newest ones, in order and once each
        val lines = kept.map { it.message }.filter { it.startsWith("line ") }
        assertEquals((250 - lines.size until 250).map { "line $it" }, lines)
    }
}
