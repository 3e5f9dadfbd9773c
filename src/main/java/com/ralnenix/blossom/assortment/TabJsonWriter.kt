/*
 * Encodes a nullable Tab to JSON, where null becomes the literal null, then writes and flushes it
 * through a buffered writer that is returned open.
 */
package com.ralnenix.blossom.assortment

import com.ralnenix.blossom.assortment.data.Tab
import java.io.BufferedWriter
import java.io.OutputStream
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

internal fun writeTabJson(value: Tab?, output: OutputStream): BufferedWriter {
    val json = Json.encodeToString(Tab.serializer().nullable, value)
    return output.bufferedWriter().apply {
        write(json)
        flush()
    }
}
