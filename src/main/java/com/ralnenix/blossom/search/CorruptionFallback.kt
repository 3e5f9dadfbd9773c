/*
 * Corruption handler that ignores the exception and returns the stored default, which may itself
 * be null.
 */
package com.ralnenix.blossom.search

import androidx.datastore.core.CorruptionException

internal class CorruptionFallback<T>(private val defaultValue: T?) : (CorruptionException) -> T? {
    override fun invoke(exception: CorruptionException): T? {
        return defaultValue
    }
}
