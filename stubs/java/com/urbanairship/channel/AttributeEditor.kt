// Stand-in for the Airship SDK's AttributeEditor (Airship is not served as a Maven artifact):
// collects attribute changes and hands them to the owner on apply().
package com.urbanairship.channel

open class AttributeEditor(private val onApply: (Map<String, Any?>) -> Unit) {
    private val changes = LinkedHashMap<String, Any?>()

    fun setAttribute(key: String, value: String): AttributeEditor = apply { changes[key] = value }

    /** Sets [key] to [value]; a null value removes the attribute. */
    fun updateAttributeValue(key: String, value: Any?): AttributeEditor = apply { changes[key] = value }

    fun removeAttribute(key: String): AttributeEditor = apply { changes[key] = null }

    fun apply() {
        onApply(LinkedHashMap(changes))
        changes.clear()
    }
}
