package com.ralnenix.blossom.brafittingguide.ui

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.startAppProcess
import app.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * The bra fitting guide (job D3): its view model, built by the app's Koin, loads the guide's
 * configuration from the server and, after the four steps, gets a recommendation from it.
 */
@RunWith(RobolectricTestRunner::class)
class BraFittingGuideViewModelTest {

    @Test
    fun theGuideLoadsItsConfigurationAndGetsARecommendation() {
        startAppProcess(ApplicationProvider.getApplicationContext<Application>())
        val viewModel = GlobalContext.get().get<BraFittingGuideViewModel>()

        waitUntil(20_000) { viewModel.state.value !is BraFittingGuideContract.State.Loading }
        val sizes = viewModel.state.value as BraFittingGuideContract.State.Step.SizeSelection
        assertEquals(listOf("A", "B", "C", "D", "E", "F"), sizes.bfgConfig.cupSizes)
        assertEquals(listOf("buegel", "softcup"), sizes.bfgConfig.categories.map { it.id }.take(2))

        // size selection → under-bust fit → cup fit → category → recommendation
        repeat(4) { step ->
            val before = viewModel.state.value
            viewModel.onEvent(BraFittingGuideContract.Event.Next)
            waitUntil(20_000) {
                val now = viewModel.state.value
                now != before && !(now is BraFittingGuideContract.State.Step.Category && now.isLoading)
            }
            assertTrue("step ${step + 1}: ${viewModel.state.value}", viewModel.state.value is BraFittingGuideContract.State.Step)
        }
        val recommendation = viewModel.state.value as BraFittingGuideContract.State.Step.Recommendation
        // the first size of each list with both fits "ok" in the first category (the stored start)
        assertEquals("65A", recommendation.recommendation.recommendation)
        assertEquals("/bh/buegel?size=65A", recommendation.recommendation.shopPath)
    }
}
