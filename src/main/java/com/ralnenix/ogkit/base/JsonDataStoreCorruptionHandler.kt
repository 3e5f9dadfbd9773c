/*
 * Answers every CorruptionException with null, whatever the exception holds.
 */
package com.ralnenix.ogkit.base

import androidx.datastore.core.CorruptionException

class JsonDataStoreCorruptionHandler : (CorruptionException) -> String? {
    override fun invoke(exception: CorruptionException): String? = null
}
