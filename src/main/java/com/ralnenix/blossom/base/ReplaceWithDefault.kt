/*
 * Corruption-handler function that ignores the exception and returns the stored default value.
 */
package com.ralnenix.blossom.base

import androidx.datastore.core.CorruptionException

class ReplaceWithDefault(
    private val defaultValue: Any?,
) : (CorruptionException) -> Any? {
    override fun invoke(exception: CorruptionException) = defaultValue
}
