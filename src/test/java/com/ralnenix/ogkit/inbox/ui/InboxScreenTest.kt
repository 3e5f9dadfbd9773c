package com.ralnenix.ogkit.inbox.ui

import com.ralnenix.blossom.productdetail.openShop
import com.ralnenix.blossom.productdetail.runUntil
import com.ralnenix.blossom.productdetail.shownTexts
import com.ralnenix.blossom.productdetail.tapText
import com.ralnenix.ogkit.navigation.Navigator
import com.urbanairship.messagecenter.Message
import com.urbanairship.messagecenter.MessageCenter
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * The inbox (job D4): the inbox link shows the message center's messages, newest first; a tap
 * opens the message's page and marks it read; once the messages are deleted the overview shows the
 * empty inbox with the push opt-in banner.
 */
@RunWith(RobolectricTestRunner::class)
class InboxScreenTest {

    @Test
    fun theInboxLinkShowsTheMessagesNewestFirstATapOpensAMessageAndNoMessagesTheEmptyInbox() {
        val shell = openShop()
        val inbox = MessageCenter.shared().inbox
        inbox.deleteMessages(inbox.messages.map { it.messageId }.toSet())
        inbox.setMessages(listOf(
            Message("m1", "Willkommen", "http://127.0.0.1:8089/m1", sentDateMS = 1_000),
            Message("m2", "Sale", "http://127.0.0.1:8089/m2", sentDateMS = 2_000),
        ))
        val navigator = GlobalContext.get().get<Navigator>()
        navigator.getWebNavigation(url = "app://inbox", referrer = null)!!.let(navigator::navigate)

        runUntil(what = "the messages") { "Nachrichten" in shownTexts() && "Willkommen" in shownTexts() && "Sale" in shownTexts() }
        assertTrue(shownTexts().indexOf("Sale") < shownTexts().indexOf("Willkommen"))

        assertTrue(tapText("Willkommen"))
        runUntil(what = "the message's page") { "Nachrichten" !in shownTexts() && "Willkommen" in shownTexts() && inbox.getMessage("m1")!!.isRead }

        shell.onBackPressedDispatcher.onBackPressed()
        inbox.deleteMessages(setOf("m1", "m2"))
        runUntil(what = "the empty inbox") { "Nachrichten" in shownTexts() && "Keine Nachrichten" in shownTexts() && "Sale" !in shownTexts() && "Nichts mehr verpassen" in shownTexts() }
    }
}
