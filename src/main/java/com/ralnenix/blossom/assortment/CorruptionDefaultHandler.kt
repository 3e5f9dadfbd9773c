/*
 * Serves as a DataStore corruption handler that ignores the exception and always returns the map
 * instance it was built with, in place of the unreadable data.
 */
package com.ralnenix.blossom.assortment

import androidx.datastore.core.CorruptionException
import com.ralnenix.blossom.assortment.data.UIAssortmentEntry

class CorruptionDefaultHandler(private val defaultValue: HashMap<String, UIAssortmentEntry.Parent>) :
    (CorruptionException) -> HashMap<String, UIAssortmentEntry.Parent> {
    override fun invoke(it: CorruptionException) = defaultValue
}
