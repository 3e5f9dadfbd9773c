/*
 * Gives back the one BehaviorInvocationData it was built with for any CorruptionException, and
 * never looks at the exception's contents.
 */
package com.ralnenix.blossom.coordinator

import androidx.datastore.core.CorruptionException

internal class BehaviorInvocationCorruptionHandler(
    private val defaultValue: BehaviorInvocationData,
) : (CorruptionException) -> BehaviorInvocationData {
    override fun invoke(ex: CorruptionException): BehaviorInvocationData = defaultValue
}
