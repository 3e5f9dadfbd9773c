/*
 * Pairs a string ArrayDeque with a change callback. The list constructor seeds the deque and calls
 * the callback once at once. The other constructor starts the deque empty and does not call it.
 */
package com.ralnenix.ogkit.bottomNavigation.navigation

internal class ObservableArrayDeque {

    val wrapped: ArrayDeque<String>
    val onChanged: (data: ObservableArrayDeque) -> Unit

    constructor(onChanged: (data: ObservableArrayDeque) -> Unit) {
        this.wrapped = ArrayDeque(5)
        this.onChanged = onChanged
    }

    @Suppress("unused")
    constructor(wrapped: List<String>, onChanged: (data: ObservableArrayDeque) -> Unit) {
        this.wrapped = ArrayDeque(wrapped)
        this.onChanged = onChanged
        onChanged(this)
    }


    override fun toString(): String {
        return wrapped.joinToString()
    }
}
