/*
 * Ignores the corruption error and returns the fixed default in place of the unreadable data.
 */
package com.ralnenix.blossom.brafittingguide

import androidx.datastore.core.CorruptionException

internal class DefaultCorruptionHandler<T>(
    private val default: T,
) : (CorruptionException) -> T {
    override fun invoke(it: CorruptionException): T = default
}
