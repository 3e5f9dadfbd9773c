package com.ralnenix.blossom.assortment

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.offMain
import app.startAppProcess
import com.ralnenix.blossom.assortment.data.AssortmentRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** B8: the app's assortment repository reads the category tree from the configured assortment endpoint (the stub server). */
@RunWith(RobolectricTestRunner::class)
class AssortmentFromServerTest {
    @Test
    fun assortmentComesFromTheServer() {
        startAppProcess(ApplicationProvider.getApplicationContext<Application>())
        // read off the main thread, whose looper keeps running for what the app posts to it
        // a load is tried again, as the screen's retry does: test JVMs share the stub server, and
        // the one serving it may be ending while another takes it over
        val entries = offMain {
            runBlocking {
                (1..3).firstNotNullOfOrNull {
                    withTimeoutOrNull(20_000) { GlobalContext.get().get<AssortmentRepository>().getAssortment().first { it.isNotEmpty() } }
                }
            }
        }
        println("assortment: $entries")
        assertTrue(entries.toString().contains("Bademode"))
        assertTrue(entries.toString().contains("Bügel-BHs"))
    }
}
