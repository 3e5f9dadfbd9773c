/*
 * Decodes a Boolean through LossySerializer, so a JSON null or an unreadable value yields null.
 */
package com.ralnenix.blossom.search.repository.data.suggestions.serializer

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer

@OptIn(InternalSerializationApi::class)
object LossyBooleanSerializer : LossySerializer<Boolean>(Boolean.serializer())
