package com.ralnenix.ogkit.base

import java.io.OutputStream
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

suspend fun OutputStream.writeStringJson(input: String?) {
    // The underlying stream is left open for the caller
    this.bufferedWriter().let {
        // Null is written as the JSON literal null, which the reader decodes back to null.
        it.write(Json.encodeToString(input))
        it.flush()
    }
}
