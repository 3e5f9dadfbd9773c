/*
 * Writes a LossyOptional as a nullable value and reads one back. Any exception from the content
 * serializer becomes an empty optional, so one bad value does not fail the enclosing object.
 */
package com.ralnenix.kotlinx.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class LossyOptionalSerializer<T : Any>(private val dataSerializer: KSerializer<T>) : KSerializer<LossyOptional<T>> {

    override val descriptor: SerialDescriptor = dataSerializer.descriptor

    /**
     * The not-null mark precedes the content so that decodeNotNullMark in deserialize can tell a
     * present value from null.
     */
    override fun serialize(encoder: Encoder, value: LossyOptional<T>) {
        val content = value.content
        if (content != null) {
            encoder.encodeNotNullMark()
            dataSerializer.serialize(encoder, content)
        } else {
            encoder.encodeNull()
        }
    }

    // Any failure while decoding the content yields an empty optional.
    override fun deserialize(decoder: Decoder): LossyOptional<T> {
        val content = if (decoder.decodeNotNullMark()) {
            try {
                dataSerializer.deserialize(decoder)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        return LossyOptional(content)
    }

}
