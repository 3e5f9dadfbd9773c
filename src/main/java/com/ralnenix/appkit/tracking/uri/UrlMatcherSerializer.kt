package com.ralnenix.appkit.tracking.uri

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Reads and writes a [UrlMatcher] as its pattern string, so every form (regex:, host:, URL, path)
 * round-trips unchanged.
 */
public object UrlMatcherSerializer : KSerializer<UrlMatcher> {
  override val descriptor: SerialDescriptor =
    PrimitiveSerialDescriptor("com.ralnenix.ogkit.tracking.uri.UrlMatcherSerializer", PrimitiveKind.STRING)

  override fun deserialize(decoder: Decoder): UrlMatcher = UrlMatcher(decoder.decodeString())
  override fun serialize(encoder: Encoder, value: UrlMatcher) {
    encoder.encodeString(value.pattern)
  }
}
