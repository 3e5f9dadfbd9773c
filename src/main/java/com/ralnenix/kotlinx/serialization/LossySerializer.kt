/*
 * Encodes any value, including null, through a wrapped serializer. Decoding returns null instead
 * of throwing on a SerializationException, while other exception types still propagate.
 */
package com.ralnenix.kotlinx.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

open class LossySerializer : KSerializer<Any?> {

    protected val dataSerializer: KSerializer<Any?>

    final override val descriptor: SerialDescriptor

    constructor(serialForData: KSerializer<*>) {
        // The unchecked cast lets subclasses pass a serializer of any type.
        dataSerializer = serialForData as KSerializer<Any?>
        descriptor = dataSerializer.descriptor
    }

    override fun serialize(encoder: Encoder, value: Any?) =
        encoder.encodeNullableSerializableValue(dataSerializer, value)

    override fun deserialize(decoder: Decoder): Any? =
        try {
            decoder.decodeNullableSerializableValue(dataSerializer)
        } catch (e: SerializationException) {
            null
        }

}
