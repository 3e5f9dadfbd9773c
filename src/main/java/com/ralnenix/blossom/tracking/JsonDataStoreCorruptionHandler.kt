/*
 * Returns its stored fallback value for any DataStore corruption exception, whatever the exception
 * holds.
 */
package com.ralnenix.blossom.tracking

import androidx.datastore.core.CorruptionException

class JsonDataStoreCorruptionHandler(private val defaultValue: Any?) :
    (CorruptionException) -> Any? {

    override fun invoke(it: CorruptionException): Any? {
        return defaultValue
    }

}
