/*
 * Holds an item's stock state and quantity, with an optional message, delivery time and notify-me
 * URL that default to null.
 */
package com.ralnenix.appkit.nativeui.model.domain

data class Availability(
    val state: State,
    val quantity: Int,
    val message: String? = null,
    val deliveryTime: String? = null,
    val notifyMeUrl: String?  = null
) {
    enum class State {
        IN_STOCK, LOW_STOCK, PRE_ORDERABLE,
        TEMPORARILY_OUT_OF_STOCK, PERMANENTLY_OUT_OF_STOCK,
        UNKNOWN
    }

    companion object {
        /**
         * Fallback value with UNKNOWN state, quantity 0 and every optional field null.
         */
        val Unknown = Availability(
            state = State.UNKNOWN,
            quantity = 0
        )
    }
}
