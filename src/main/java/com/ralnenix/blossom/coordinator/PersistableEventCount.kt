package com.ralnenix.blossom.coordinator

import kotlinx.serialization.Serializable

/**
 * Internal representation of an event count to be persisted using a data store.
 *
 * @property count Number of events
 */
@Serializable
data class PersistableEventCount(
    val count: Int = 0
)
