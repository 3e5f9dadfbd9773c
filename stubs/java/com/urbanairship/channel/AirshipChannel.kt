// Stand-in for the Airship SDK's AirshipChannel (Airship is not served as a Maven artifact): an
// in-memory channel with an id, tags and attributes, telling listeners when the id changes.
package com.urbanairship.channel

import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class AirshipChannel {

    fun interface AirshipChannelListener {
        fun onChannelCreated(channelId: String?)
    }

    private val listeners = CopyOnWriteArrayList<AirshipChannelListener>()
    private val tagSet = LinkedHashSet<String>()
    private val attributeMap = LinkedHashMap<String, Any?>()

    /** The channel id; created with the channel, as the SDK does once registration succeeds. */
    @Volatile
    var id: String? = UUID.randomUUID().toString()
        private set

    val tags: Set<String> get() = synchronized(this) { tagSet.toSet() }
    val attributes: Map<String, Any?> get() = synchronized(this) { attributeMap.toMap() }

    fun addChannelListener(listener: AirshipChannelListener) { listeners.add(listener) }
    fun removeChannelListener(listener: AirshipChannelListener) { listeners.remove(listener) }

    fun editTags(): TagEditor = TagEditor { added, removed ->
        synchronized(this) { tagSet.removeAll(removed); tagSet.addAll(added) }
    }

    fun editTags(block: TagEditor.() -> Unit) = editTags().apply(block).apply()

    fun editAttributes(): AttributeEditor = AttributeEditor { changes ->
        synchronized(this) {
            changes.forEach { (k, v) -> if (v == null) attributeMap.remove(k) else attributeMap[k] = v }
        }
    }

    fun editAttributes(block: AttributeEditor.() -> Unit) = editAttributes().apply(block).apply()

    /** Sets a new channel id and tells the listeners. */
    fun updateChannelId(newId: String?) {
        id = newId
        listeners.forEach { it.onChannelCreated(newId) }
    }
}
