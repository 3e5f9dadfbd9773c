package com.ralnenix.ogkit.base.configuration

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Reads and writes a [UrlMatcher] as its configuration string, so every form (regex:, host:,
 * URL, path) round-trips unchanged.
 */
object UrlMatcherSerializer : KSerializer<UrlMatcher> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("com.ralnenix.ogkit.base.configuration.UrlMatcher", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): UrlMatcher = UrlMatcher(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: UrlMatcher) {
        encoder.encodeString(value.urlString)
    }
}
