/*
 * Ignores the CorruptionException and returns the same preset PersistableEventCount every time, so
 * unreadable app-start data is replaced by that value.
 */
package com.ralnenix.blossom.coordinator

import androidx.datastore.core.CorruptionException

class AppStartCountCorruptionHandler(
    private val defaultValue: PersistableEventCount,
) : (CorruptionException) -> PersistableEventCount {
    override fun invoke(ex: CorruptionException): PersistableEventCount = defaultValue
}
