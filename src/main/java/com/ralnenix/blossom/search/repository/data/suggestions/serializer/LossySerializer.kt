/*
 * Wraps another serializer so that reading yields null for a JSON null and for any exception from
 * the inner serializer, logging such failures as a Timber warning. Writing emits null for a null
 * value and delegates otherwise.
 */
package com.ralnenix.blossom.search.repository.data.suggestions.serializer

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import timber.log.Timber

@OptIn(ExperimentalSerializationApi::class, ExperimentalSerializationApi::class)
open class LossySerializer<T>(private val dataSerializer: KSerializer<T>) : KSerializer<T?> {
    override val descriptor: SerialDescriptor = dataSerializer.descriptor

    override fun deserialize(decoder: Decoder): T? {
        // The not-null mark is checked before delegating, because the inner serializer reads a
        // non-null value and is not handed a null token.
        if (decoder.decodeNotNullMark()) {
            return try {
                dataSerializer.deserialize(decoder)
            } catch (e: Exception) {
                Timber.w(e, "Error  deserializing")
                null
            }
        } else {
            return null
        }
    }

    override fun serialize(encoder: Encoder, value: T?) {
        value?.let {
            encoder.encodeNotNullMark()
            dataSerializer.serialize(encoder, value)
        } ?: encoder.encodeNull()
    }
}
