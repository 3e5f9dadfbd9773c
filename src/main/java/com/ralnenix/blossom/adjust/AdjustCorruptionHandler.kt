/*
 * Returns a corruption handler that discards the exception and yields the default.
 */
package com.ralnenix.blossom.adjust

import androidx.datastore.core.CorruptionException

internal fun adjustCorruptionHandler(defaultValue: Any?): (CorruptionException) -> Any? = { defaultValue }
