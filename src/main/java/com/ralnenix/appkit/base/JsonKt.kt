/*
 * Shared kotlinx.serialization Json that tolerates loose input, unknown keys and trailing commas.
 */
@file:JvmName("JsonKt")

package com.ralnenix.appkit.base

import kotlinx.serialization.json.Json

val lenientJson = Json {
    isLenient = true
    ignoreUnknownKeys = true
    explicitNulls = false
    encodeDefaults = true
    allowTrailingComma = true
}
