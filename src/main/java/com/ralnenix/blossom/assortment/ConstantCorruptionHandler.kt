package com.ralnenix.blossom.assortment

import androidx.datastore.core.CorruptionException

/**
 * Replaces corrupt stored data with a fixed default value.
 */
class ConstantCorruptionHandler(private val defaultValue: Any?) :
    (CorruptionException) -> Any? {

    /**
     * Ignores the exception and always returns the same default instance.
     */
    override fun invoke(it: CorruptionException): Any? =
        defaultValue
}
