/*
 * View tracking event whose params are built from the view plus any extra entries.
 */
package com.ralnenix.ogkit.tracking.api

data class ViewEvent(val view: String, val additionalParams: Map<String, String> = emptyMap()) : TrackingEvent {

    companion object {
    }

    override val name: String = "view"

    override val params: Map<String, String>

    init {
        // Later keys win, so an additionalParams entry keyed view replaces the view value.
        params = mapOf("view" to view) + additionalParams
    }
}
