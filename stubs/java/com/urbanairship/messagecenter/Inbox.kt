// Stand-in for the Airship SDK's message center Inbox (Airship is not served as a Maven artifact):
// the message list kept in memory, with read/delete and change listeners.
package com.urbanairship.messagecenter

import java.util.concurrent.CopyOnWriteArrayList

class Inbox {

    fun interface InboxListener {
        fun onInboxUpdated()
    }

    private val messageMap = LinkedHashMap<String, Message>()
    private val listeners = CopyOnWriteArrayList<InboxListener>()

    fun addListener(listener: InboxListener) { listeners.add(listener) }
    fun removeListener(listener: InboxListener) { listeners.remove(listener) }

    /** Messages not deleted, newest first. */
    val messages: List<Message>
        get() = synchronized(this) { messageMap.values.filter { !it.isDeleted }.sortedByDescending { it.sentDateMS } }

    val unreadCount: Int get() = messages.count { !it.isRead }

    fun getMessage(messageId: String?): Message? = synchronized(this) { messageMap[messageId]?.takeIf { !it.isDeleted } }

    /** Adds or replaces messages (what a refresh from the backend delivers). */
    fun setMessages(newMessages: Collection<Message>) {
        synchronized(this) { newMessages.forEach { messageMap[it.messageId] = it } }
        notifyUpdated()
    }

    fun markMessagesRead(messageIds: Set<String>) {
        synchronized(this) { messageIds.forEach { messageMap[it]?.isRead = true } }
        notifyUpdated()
    }

    fun deleteMessages(messageIds: Set<String>) {
        synchronized(this) { messageIds.forEach { messageMap[it]?.isDeleted = true } }
        notifyUpdated()
    }

    /** Asks for a refresh; the in-memory inbox has nothing to fetch and only tells the listeners. */
    fun fetchMessages(): Boolean {
        notifyUpdated()
        return true
    }

    private fun notifyUpdated() = listeners.forEach { it.onInboxUpdated() }
}
