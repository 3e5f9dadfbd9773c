package com.ralnenix.ogkit.tracking.api

data class ClickEvent(
    val target: String,
    val additionalParams: Map<String, Any?> = emptyMap(),
) : TrackingEvent {
    /**
     * On a duplicate "target" key in additionalParams, the later entry wins and replaces the click
     * target.
     */
    override val name: String = "click"

    // The click target is always sent, merged with any extra parameters
    override val params: Map<String, Any?> = mapOf("target" to target) + additionalParams

    companion object
}
