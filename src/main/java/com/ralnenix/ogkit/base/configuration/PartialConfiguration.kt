package com.ralnenix.ogkit.base.configuration

import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * Defines a single configuration entry for a feature.
 *
 * @param identifier used to identify the feature.
 * @param value contains the properties of the feature. Usually a serialized JSON-String.
 * @param keys the path inside the feature's object where [value] is placed; empty for the whole
 * object.
 */

@Serializable
class PartialConfiguration(
    val identifier: String,
    val value: String,
    val keys: List<String> = emptyList()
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

        if (identifier != other.identifier) return false
        if (keys != other.keys) return false
        if (jsonValue != other.jsonValue) return false

        return true
    }

    override fun hashCode(): Int {
        var result = identifier.hashCode()
        // Uses jsonValue, not value, to stay consistent with equals; null hashes to 0.
        result = 31 * result + (jsonValue?.hashCode() ?: 0)
        result = 31 * result + keys.hashCode()
        return result
    }

    override fun toString(): String {
        return "PartialConfiguration(identifier=$identifier, value=$jsonValue, keys=$keys)"
    }

    /**
     * Places the parsed [value] at [keys] inside [feature]: objects are merged key by key, so
     * entries this configuration does not name are kept; anything else is replaced. An unparseable
     * value leaves [feature] unchanged.
     */
    fun applyTo(feature: JsonObject?): JsonObject {
        val parsed = jsonValue ?: return feature ?: JsonObject(emptyMap())
        val nested = keys.foldRight(parsed) { key, inner -> JsonObject(mapOf(key to inner)) }
        return mergeJson(feature ?: JsonObject(emptyMap()), nested) as? JsonObject ?: JsonObject(emptyMap())
    }

    private fun mergeJson(old: JsonElement, new: JsonElement): JsonElement =
        if (old is JsonObject && new is JsonObject) {
            JsonObject(old + new.mapValues { (key, value) -> old[key]?.let { mergeJson(it, value) } ?: value })
        } else {
            new
        }
}
