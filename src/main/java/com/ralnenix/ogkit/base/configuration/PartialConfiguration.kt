package com.ralnenix.ogkit.base.configuration

import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/**
 * Defines a single configuration entry for a feature.
 *
 * @param featureName used to identify the feature.
 * @param value contains the properties of the feature. Usually a serialized JSON-String.
 * @param target the target application(s), where this configuration should apply to.
 */

@Serializable
class PartialConfiguration(
    val featureName: String,
    private val value: String,
    val target: List<String> = emptyList()
) {
    // Parsed form of [value]; null if it is not valid JSON.
    private val jsonValue: JsonElement? by lazy {
        // Parsed lazily on first equals, hashCode or toString call, so a malformed value never
        // fails construction or deserialization.
        try {
            Json.parseToJsonElement(value)
        } catch (serializationException: SerializationException) {
            null
        }
    }

    /**
     * Equality compares parsed JSON rather than raw text, so values differing only in whitespace
     * are equal; two unparseable values both become null and compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PartialConfiguration

        if (featureName != other.featureName) return false
        if (target != other.target) return false
        if (jsonValue != other.jsonValue) return false

        return true
    }

    override fun hashCode(): Int {
        var result = featureName.hashCode()
        // Uses jsonValue, not value, to stay consistent with equals; null hashes to 0.
        result = 31 * result + (jsonValue?.hashCode() ?: 0)
        result = 31 * result + target.hashCode()
        return result
    }

    override fun toString(): String {
        return "PartialConfiguration(featureName=$featureName, value=$jsonValue, target=$target)"
    }
}
