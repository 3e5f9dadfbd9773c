/*
 * Decodes a String through LossySerializer, turning a null or unreadable value into null.
 */
package com.ralnenix.blossom.search.repository.data.suggestions.serializer

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer

@OptIn(InternalSerializationApi::class)
object LossyStringSerializer : LossySerializer<String>(String.serializer())
