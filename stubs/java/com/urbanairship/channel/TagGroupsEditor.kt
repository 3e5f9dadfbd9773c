// Stand-in for the Airship SDK's TagGroupsEditor (Airship is not served as a Maven artifact).
package com.urbanairship.channel

class TagGroupsEditor(private val onApply: (Map<String, Set<String>>) -> Unit) {
    private val groups = LinkedHashMap<String, Set<String>>()

    /** Replaces the tags of [group] with [tags]. */
    fun setTags(group: String, tags: Set<String>): TagGroupsEditor = apply { groups[group] = tags.toSet() }

    fun apply() {
        onApply(LinkedHashMap(groups))
        groups.clear()
    }
}
