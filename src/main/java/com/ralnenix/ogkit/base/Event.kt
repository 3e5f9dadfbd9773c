package com.ralnenix.ogkit.base

/**
 * Holds content that is handed out only once; later requests get null.
 */
class Event<out T>(val content: T) {
    var hasBeenHandled = false
        private set

    /**
     * Not synchronized: two threads calling at once can both receive the content.
     */
    fun getContentOrNullIfEventHasBeenHandled(): T? {
        if (hasBeenHandled) {
            return null
        }
        // Marked before returning, so even a null content counts as handled.
        hasBeenHandled = true
        return content
    }
}
