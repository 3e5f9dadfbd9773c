// Stand-in for the Airship SDK's TagEditor (Airship is not served as a Maven artifact).
package com.urbanairship.channel

class TagEditor(private val onApply: (added: Set<String>, removed: Set<String>) -> Unit) {
    private val added = LinkedHashSet<String>()
    private val removed = LinkedHashSet<String>()

    fun addTag(tag: String): TagEditor = apply { removed.remove(tag); added.add(tag) }
    fun removeTag(tag: String): TagEditor = apply { added.remove(tag); removed.add(tag) }

    fun apply() {
        onApply(added.toSet(), removed.toSet())
        added.clear(); removed.clear()
    }
}
