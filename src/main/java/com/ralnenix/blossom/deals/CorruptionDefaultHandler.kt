/*
 * Returns the fixed fallback value for every corruption exception, ignoring the exception itself.
 */
package com.ralnenix.blossom.deals

import androidx.datastore.core.CorruptionException

internal class CorruptionDefaultHandler(private val fallbackValue: Any?) : (CorruptionException) -> Any? {
    override fun invoke(it: CorruptionException) = fallbackValue
}
