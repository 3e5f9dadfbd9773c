/*
 * Plugs the tab JSON reader and writer into DataStore on the IO dispatcher. The default and the
 * stored value may both be null, and a null is kept as JSON null.
 */
package com.ralnenix.blossom.assortment

import androidx.datastore.core.Serializer
import com.ralnenix.blossom.assortment.data.Tab
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TabDataStoreSerializer(override val defaultValue: Tab?) : Serializer<Tab?> {

    override suspend fun readFrom(input: InputStream) = withContext(Dispatchers.IO) {
        readTabJson(input)
    }

    override suspend fun writeTo(t: Tab?, output: OutputStream) {
        withContext(Dispatchers.IO) {
            writeTabJson(t, output)
        }
    }
}
