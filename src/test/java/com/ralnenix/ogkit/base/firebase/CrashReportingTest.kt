package com.ralnenix.ogkit.base.firebase

import android.app.Application
import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.dataStoreFile
import androidx.test.core.app.ApplicationProvider
import app.startAppProcess
import app.waitUntil
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralnenix.ogkit.base.performance.Performance
import com.ralnenix.ogkit.base.readCrashReportOptInStateJson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import timber.log.Timber

/**
 * Crash reporting and performance traces (job E4): the start plants the caching tree, which keeps the
 * last 200 logs for Crashlytics; the opt-in is kept in its file and switches Crashlytics; traces go to
 * every performance service.
 */
@RunWith(RobolectricTestRunner::class)
class CrashReportingTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun theAppsLogsAreKeptOnceEachUpToTheLast200() {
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

    @Test
    fun anOptOutIsWrittenToItsFileAndTurnsCrashlyticsOff() = runBlocking {
        startAppProcess(app)
        val koin = GlobalContext.get()
        val crashlytics = FirebaseCrashlytics.getInstance()
        waitUntil { crashlytics.isCrashlyticsCollectionEnabled }

        koin.get<DataStore<CrashReportOptInState>>(named("crash_report")).updateData { it.copy(sendCrashReportsAllowed = false) }

        waitUntil { !crashlytics.isCrashlyticsCollectionEnabled }
        assertFalse(koin.get<FirebaseRepository>().loggingEnabledFlow.value)
        val kept = app.dataStoreFile("crash_report").inputStream().use { it.readCrashReportOptInStateJson() }
        assertFalse(kept.sendCrashReportsAllowed)
    }

    @Test
    fun aTraceIsStartedAndStoppedInEachPerformanceService() {
        startAppProcess(app)
        val trace = GlobalContext.get().get<Performance>().newTrace("checkout", start = true)
        trace.putAttribute("paid")
        trace.stop()
        trace.stop()

        val lines = CachingTimberTree.logs.replayCache.map { it.message }.filter { "Trace checkout" in it }
        assertEquals(2, lines.size)
        assertTrue(lines[0], lines[0].startsWith("Trace checkout completed in ") && lines[0].endsWith("attributes: {result=paid}, metrics: {}"))
        assertEquals("Trace checkout was already stopped.", lines[1])
    }
}
