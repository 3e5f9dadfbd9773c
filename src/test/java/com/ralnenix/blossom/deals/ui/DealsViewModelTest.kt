package com.ralnenix.blossom.deals.ui

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.startAppProcess
import app.waitUntil
import com.ralnenix.blossom.deals.navigation.DealsRoute
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The deals game (job D1): without a deals API key (none is held by this build) no campaign is
 * requested and the screen's state is the error, also after a retry.
 */
@RunWith(RobolectricTestRunner::class)
class DealsViewModelTest {

    @Test
    fun withoutAnApiKeyTheCampaignEndsInTheErrorState() {
        startAppProcess(ApplicationProvider.getApplicationContext<Application>())
        val viewModel = GlobalContext.get().get<DealsViewModel> { parametersOf(DealsRoute("sommer")) }

        waitUntil { viewModel.state.value is DealsContract.State.Error }

        viewModel.onEvent(DealsContract.Event.Refresh(shouldDelayLoading = false))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        waitUntil { viewModel.state.value is DealsContract.State.Error }
        assertTrue(viewModel.state.value is DealsContract.State.Error)
    }
}
