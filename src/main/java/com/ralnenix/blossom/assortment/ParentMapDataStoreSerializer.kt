/*
 * Adapts the parent-map JSON reader and writer to DataStore's Serializer contract and runs both on
 * the IO dispatcher, because they do blocking stream work. DataStore falls back to defaultValue
 * when no file exists yet.
 */
package com.ralnenix.blossom.assortment

import androidx.datastore.core.Serializer
import com.ralnenix.blossom.assortment.data.UIAssortmentEntry
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ParentMapDataStoreSerializer(override val defaultValue: HashMap<String, UIAssortmentEntry.Parent>) :
    Serializer<HashMap<String, UIAssortmentEntry.Parent>> {

    override suspend fun readFrom(input: InputStream) = withContext(Dispatchers.IO) {
        readParentMapJson(input)
    }

    override suspend fun writeTo(t: HashMap<String, UIAssortmentEntry.Parent>, output: OutputStream) {
        withContext(Dispatchers.IO) {
            writeParentMapJson(t, output)
        }
    }
}
