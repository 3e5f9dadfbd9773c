package com.ralnenix.appkit.tracking.uri

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Decoding takes the raw string, so prefixed patterns keep their meaning; encoding always adds
 * "regex:", so a "host:" or path pattern does not round-trip to the same matcher.
 */
public object UrlMatcherSerializer : KSerializer<UrlMatcher> {
  override val descriptor: SerialDescriptor =
    PrimitiveSerialDescriptor("com.ralnenix.ogkit.tracking.uri.UrlMatcherSerializer", PrimitiveKind.STRING)

  override fun deserialize(decoder: Decoder): UrlMatcher = UrlMatcher(decoder.decodeString())
  override fun serialize(encoder: Encoder, value: UrlMatcher) {
    // A pattern that already starts with "regex:" is written with the prefix twice.
    encoder.encodeString("regex:${value.pattern}")
  }
}
