@file:JvmName("SerializationKt")

package com.ralnenix.ogkit.base.util

import kotlinx.serialization.json.Json

/**
 * Lenient JSON: lenient parsing, unknown keys ignored, nulls not written explicitly, defaults
 * encoded.
 */
val lenientJson: Json = Json {
    isLenient = true
    ignoreUnknownKeys = true
    explicitNulls = false
    encodeDefaults = true
}

// A pretty-printing variant of lenientJson; it is built but not used.
private val prettyLenientJson: Json = Json(lenientJson) { prettyPrint = true }
