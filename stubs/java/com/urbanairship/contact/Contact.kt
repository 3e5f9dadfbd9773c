// Stand-in for the Airship SDK's Contact (Airship is not served as a Maven artifact): the named
// user with attributes and tag groups, kept in memory.
package com.urbanairship.contact

import com.urbanairship.channel.AttributeEditor
import com.urbanairship.channel.TagGroupsEditor

class Contact {
    @Volatile
    var namedUserId: String? = null
        private set
    private val attributeMap = LinkedHashMap<String, Any?>()
    private val tagGroupMap = LinkedHashMap<String, Set<String>>()

    val attributes: Map<String, Any?> get() = synchronized(this) { attributeMap.toMap() }
    val tagGroups: Map<String, Set<String>> get() = synchronized(this) { tagGroupMap.toMap() }

    /** Associates the contact with [externalId]; another id starts a fresh contact. */
    fun identify(externalId: String) = synchronized(this) {
        if (namedUserId != externalId) {
            attributeMap.clear(); tagGroupMap.clear()
        }
        namedUserId = externalId
    }

    /** Detaches the contact from the named user and drops its data. */
    fun reset() = synchronized(this) {
        namedUserId = null
        attributeMap.clear(); tagGroupMap.clear()
    }

    fun editAttributes(): AttributeEditor = AttributeEditor { changes ->
        synchronized(this) {
            changes.forEach { (k, v) -> if (v == null) attributeMap.remove(k) else attributeMap[k] = v }
        }
    }

    fun editTagGroups(): TagGroupsEditor = TagGroupsEditor { groups ->
        synchronized(this) { tagGroupMap.putAll(groups) }
    }
}
