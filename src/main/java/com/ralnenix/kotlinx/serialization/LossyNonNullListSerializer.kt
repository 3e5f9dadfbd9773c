/*
 * Exposes LossyListSerializer as a non-null List serializer. Encoding delegates unchanged, and
 * decoding strips any remaining nulls so callers never see null.
 */
package com.ralnenix.kotlinx.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class LossyNonNullListSerializer(dataSerializer: KSerializer<*>) : KSerializer<List<Any>> {

    private val listSerializer = LossyListSerializer(dataSerializer)

    /**
     * Sharing the wrapped descriptor means the format sees the same list shape either way.
     */
    override val descriptor: SerialDescriptor = listSerializer.descriptor

    override fun serialize(encoder: Encoder, value: List<Any>) =
        listSerializer.serialize(encoder, value)

    // A list that fails to decode as a whole becomes an empty list.
    override fun deserialize(decoder: Decoder): List<Any> =
        listSerializer.deserialize(decoder)?.filterNotNull() ?: emptyList()

}
