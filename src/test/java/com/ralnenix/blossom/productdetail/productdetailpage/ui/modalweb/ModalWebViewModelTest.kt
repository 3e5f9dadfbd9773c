package com.ralnenix.blossom.productdetail.productdetailpage.ui.modalweb

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.startAppProcess
import com.ralnenix.blossom.web.WebBridgeEvent
import com.ralnenix.blossom.web.WebBridgeEventDispatcherImpl
import com.ralnenix.ogkit.base.util.LabelSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The modal web sheet (job B6): the page's title becomes the sheet's title, a selected product is
 * handed back before the sheet closes, and a reminder sign-up only closes it.
 */
@RunWith(RobolectricTestRunner::class)
class ModalWebViewModelTest {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
    private val page = "http://127.0.0.1:8089/p/1/groessen"

    @After
    fun stop() = scope.cancel()

    private fun WebBridgeEventDispatcherImpl.send(event: WebBridgeEvent) {
        val job = CoroutineScope(Dispatchers.Default).launch { onNewBridgeEvent(event) }
        repeat(40) { if (!job.isCompleted) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) } }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun titleSelectionAndSignUpFromThePageDriveTheSheet() {
        startAppProcess(ApplicationProvider.getApplicationContext<Application>())
        val dispatcher = GlobalContext.get().get<WebBridgeEventDispatcherImpl>()
        val viewModel = ModalWebViewModel(dispatcher)
        val happened = mutableListOf<Any>()
        viewModel.resultEffect.onEach { happened += it }.launchIn(scope)
        viewModel.closeDialogEffect.onEach { happened += "close" }.launchIn(scope)
        shadowOf(Looper.getMainLooper()).idle()

        dispatcher.send(WebBridgeEvent.Title(page, "Größentabelle"))
        assertEquals(LabelSource.String("Größentabelle"), viewModel.title.value)

        dispatcher.send(WebBridgeEvent.PDPSelectProduct(page, "4711"))
        assertEquals(listOf(ModalWebResult.SelectProduct("4711"), "close"), happened)

        dispatcher.send(WebBridgeEvent.PDPReminderSignup(page))
        assertEquals(listOf(ModalWebResult.SelectProduct("4711"), "close", "close"), happened)
    }
}
