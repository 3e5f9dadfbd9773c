package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Base interface for all tracking events.
 */
@Serializable
public sealed interface OGEvent {

    /**
     * Returns a description of the event.
     *
     * @return A map holding the simple class name of the event under the key "name".
     */
    public fun describe(): Map<String, Any?> = mapOf("name" to this::class.simpleName)
}
