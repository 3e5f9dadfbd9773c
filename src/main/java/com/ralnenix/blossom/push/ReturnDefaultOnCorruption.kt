/*
 * Answers any CorruptionException by ignoring it and returning the same stored default value every
 * time.
 */
package com.ralnenix.blossom.push

import androidx.datastore.core.CorruptionException

class ReturnDefaultOnCorruption(private val defaultValue: Any?) : (CorruptionException) -> Any? {
    override operator fun invoke(it: CorruptionException) = defaultValue
}
