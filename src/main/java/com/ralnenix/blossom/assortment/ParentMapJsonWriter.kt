/*
 * Encodes the parent map to a single JSON string, then writes it through a buffered writer over
 * the output stream.
 */
package com.ralnenix.blossom.assortment

import com.ralnenix.blossom.assortment.data.UIAssortmentEntry
import java.io.BufferedWriter
import java.io.OutputStream
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

internal fun writeParentMapJson(
    value: HashMap<String, UIAssortmentEntry.Parent>,
    output: OutputStream
): BufferedWriter {
    val json = Json.encodeToString(
        serializer<HashMap<String, UIAssortmentEntry.Parent>>(),
        value
    )
    return output.bufferedWriter().apply {
        write(json)
        // The flush keeps the text from staying in the buffer. The writer is returned unclosed, so
        // closing the stream is left to its owner.
        flush()
    }
}
