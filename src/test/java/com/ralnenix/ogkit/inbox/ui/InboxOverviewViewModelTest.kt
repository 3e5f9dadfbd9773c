package com.ralnenix.ogkit.inbox.ui

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.startAppProcess
import com.urbanairship.messagecenter.Message
import com.urbanairship.messagecenter.MessageCenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The inbox (job D4): the message center's messages show in the overview, newest first, read and deleted as the inbox says. */
@RunWith(RobolectricTestRunner::class)
class InboxOverviewViewModelTest {

    private fun <T> awaitState(viewModel: InboxOverviewViewModel, test: (InboxOverviewContract.State) -> T?): T {
        repeat(60) {
            test(viewModel.state.value)?.let { return it }
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50)
        }
        throw AssertionError("state stayed ${viewModel.state.value}")
    }

    @Test
    fun messagesShowNewestFirstAndFollowReadAndDelete() {
        startAppProcess(ApplicationProvider.getApplicationContext<Application>())
        // the push opt-in state the overview combines is read while the app is in the foreground
        Robolectric.buildActivity(Activity::class.java).setup()
        val inbox = MessageCenter.shared().inbox
        inbox.deleteMessages(inbox.messages.map { it.messageId }.toSet())
        inbox.setMessages(listOf(
            Message("m1", "Willkommen", "http://127.0.0.1:8089/m1", sentDateMS = 1_000, extras = mapOf("summary" to "Hallo")),
            Message("m2", "Sale", "http://127.0.0.1:8089/m2", sentDateMS = 2_000),
        ))
        val viewModel = GlobalContext.get().get<InboxOverviewViewModel> { parametersOf(null) }

        val shown = awaitState(viewModel) { (it as? InboxOverviewContract.State.InboxWithMessages)?.messages?.takeIf { m -> m.size == 2 } }
        assertEquals(listOf("m2", "m1"), shown.map { it.id })
        assertEquals("Hallo", shown[1].summary)

        inbox.markMessagesRead(setOf("m2"))
        inbox.deleteMessages(setOf("m1"))
        val after = awaitState(viewModel) { (it as? InboxOverviewContract.State.InboxWithMessages)?.messages?.takeIf { m -> m.size == 1 && m[0].isRead } }
        assertEquals("m2", after.single().id)

        inbox.deleteMessages(setOf("m2"))
        assertTrue(awaitState(viewModel) { it as? InboxOverviewContract.State.EmptyInbox } is InboxOverviewContract.State.EmptyInbox)
    }
}
