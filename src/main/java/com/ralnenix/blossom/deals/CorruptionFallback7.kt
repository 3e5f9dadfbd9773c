/*
 * Ignores the corruption exception and always returns the same stored defaultValue.
 */
package com.ralnenix.blossom.deals

import androidx.datastore.core.CorruptionException

internal class CorruptionFallback<T>(private val defaultValue: T) : (CorruptionException) -> T {

    override fun invoke(exception: CorruptionException): T = defaultValue
}
