/*
 * Holds a decoded cached value together with its save time.
 */
package com.ralnenix.ogkit.base.resilience

import java.time.LocalDateTime

internal data class CacheEntry(
    val timestamp: LocalDateTime,
    val value: Any?,
)
