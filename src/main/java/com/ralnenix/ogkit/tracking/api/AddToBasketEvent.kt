/*
 * Describes the add-to-basket tracking event. Its additionalParams is always empty, so any two
 * instances are equal and share one hash code.
 */
package com.ralnenix.ogkit.tracking.api

class AddToBasketEvent : TrackingEvent {
    val additionalParams: Map<String, Any?> = emptyMap()

    override val name: String
        get() = "add_to_basket"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddToBasketEvent) return false
        return additionalParams == other.additionalParams
    }

    /**
     * Hashes the same map that equals compares, keeping the two consistent.
     */
    override fun hashCode(): Int = additionalParams.hashCode()

    override fun toString(): String = "AddToBasketEvent(additionalParams=$additionalParams)"

    companion object
}
