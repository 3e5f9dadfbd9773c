@file:JvmName("ComponentConfigsKt")
@file:OptIn(ExperimentalSerializationApi::class)

package com.ralnenix.appkit.nativeui.model.ui

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json

/**
 * One shared Json instance so configuration is parsed the same way everywhere: unknown fields in
 * the payload are skipped instead of failing the decode, and enum values match regardless of case.
 */
val jsonInstance: Json = Json {
    ignoreUnknownKeys = true
    decodeEnumsCaseInsensitive = true
}
