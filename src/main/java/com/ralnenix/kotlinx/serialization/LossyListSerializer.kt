/*
 * Serializes lists whose elements each pass through LossySerializer, so an element that fails to
 * decode becomes null and is dropped. If the whole list fails, the result is null.
 */
package com.ralnenix.kotlinx.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class LossyListSerializer(dataSerializer: KSerializer<*>) : LossySerializer(ListSerializer(LossySerializer(dataSerializer))) {

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: Any?) =
        serialize(encoder, value as List<Any?>?)

    /**
     * Nulls are removed before encoding, so for example [a, null, b] is written as [a, b].
     */
    fun serialize(encoder: Encoder, value: List<Any?>?) =
        super.serialize(encoder, value?.filterNotNull())

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): List<Any?>? =
        (super.deserialize(decoder) as List<Any?>?)?.filterNotNull()

}
