/*
 * Serializable pair of a timestamp and a value, both held as text.
 */
package com.ralnenix.ogkit.base.resilience

import kotlinx.serialization.Serializable

@Serializable
internal data class SavedCacheEntry(
    val timestamp: String,
    val value: String,
)
