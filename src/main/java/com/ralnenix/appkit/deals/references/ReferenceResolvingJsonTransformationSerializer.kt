package com.ralnenix.appkit.deals.references

import co.touchlab.kermit.Logger
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/**
 * A serializer that resolves references in a data structure using "$" syntax.
 *
 * This is a basic implementation that resolves references and generates additional elements
 * to track the original values and paths.
 *
 * This class will deserialize a JSON element into the actual data class of the specified type.
 * If it is a reference it will resolve the reference and deserialize the referenced element.
 *
 * It support paths inside references (e.g. $base://path/to/element) and resolves them from the root
 * If the requested reference is not found, the root element is returned for this field. Otherwise
 * the resolved element is returned.
 * If there is a deep reference like an array with an index, the root element is also returned
 * for this field.
 * Can deserialize references up to a nesting depth of 10 - beware of circular references, in that
 * case just the root element is returned
 *
 * Examples:
 * - `"$base://file"` references the file element inside the top-level base element
 */
abstract class ReferenceResolvingJsonTransformationSerializer<T>(
    serializer: KSerializer<T>,
    val typeResolver: (modelRef: String, path:List<String>) -> String?,
) : KSerializer<T> {
    val tSerializer: KSerializer<T> = serializer
    val referenceFlag = Regex("^\\$(?<base>\\w*)://(?<path>.*)$")

    override fun deserialize(decoder: Decoder): T {
        // Reference resolution works on JsonElement trees, which only a JsonDecoder can provide.
        require(decoder is JsonDecoder) // this class can only be used with Json
        val element = decoder.decodeJsonElement()
        return decoder.json.decodeFromJsonElement(tSerializer, transformDeserialize(element))
    }

    override val descriptor: SerialDescriptor
        get() = tSerializer.descriptor

    /**
     * Recursive function to resolve references in a JSON element, replacing them with the
     * referenced element.
     */
    fun resolveReferences(element: JsonElement, root: JsonObject, depth: Int = 0, rawValue: JsonElement? = null): JsonElement? {
        val nextDepth = depth+1
        // Depth grows on every nested array, object and reference hop, so ten levels of plain
        // nesting also stop resolution and return rawValue.
        if (nextDepth > 10) {
            Logger.w { "Max depth reached - highly possible circular reference" }
            return rawValue
        }
        when (element) {
            is JsonArray -> {
                // Array items get no rawValue, so an unresolved reference inside an array stays as
                // its original string.
                return JsonArray(element.map { e -> resolveReferences(e, root, nextDepth) ?: e })
            }
            is JsonObject -> {
                return JsonObject(
                    element.mapValues { entry ->
                        resolveReferences(entry.value, root, nextDepth, entry.value) ?: rawValue ?: entry.value
                    },
                )
            }
            is JsonPrimitive -> {
                val referenceMatch = referenceFlag.matchEntire(element.contentOrNull ?: "") ?: return element
                val base = referenceMatch.groups["base"]?.value
                val path = referenceMatch.groups["path"]?.value?.split("/")
                if (base.isNullOrBlank() || path.isNullOrEmpty()) return element
                var foundElement: JsonElement? = root
                (listOf(base) + path).forEach {
                    foundElement = (foundElement as? JsonObject)?.get(it)
                }
                // resolve nested references inside the referenced element
                foundElement = foundElement?.let { resolveReferences(it, root, nextDepth, rawValue ?: element) }
                // A lookup that lands back on the raw value or finds nothing falls back to
                // rawValue, which is null at top level, so callers substitute the original
                // element.
                if ((foundElement == rawValue) || (foundElement == null)) {
                    Logger.w { "Reference not found for $base://$path - highly possible circular reference for $element : root: $rawValue" }
                    return rawValue
                }
                if (foundElement is JsonObject) {
                    val type = typeResolver(base, path)
                    // Tracking keys are put first and putAll runs last, so a "type" or "_raw"
                    // already in the referenced object overrides these.
                    foundElement = JsonObject(
                        buildMap {
                            put("_raw", element)
                            put("_base", JsonPrimitive(base))
                            put("_path", JsonArray(path.map { JsonPrimitive(it) }))
                            type?.let { put("type", JsonPrimitive(it)) }
                            putAll(foundElement as JsonObject)
                        },
                    )
                }
                return foundElement
            }
        }
    }

    override fun serialize(
        encoder: Encoder,
        value: T,
    ) {
        require(encoder is JsonEncoder) // this class can only be used with Json
        val result = encoder.json.encodeToJsonElement(tSerializer, value)
        encoder.encodeJsonElement(result)
    }

    /**
     * The top-level object serves as its own root, so every reference path starts from the
     * document's top-level keys.
     */
    fun transformDeserialize(element: JsonElement): JsonElement {
        return when (element) {
            is JsonArray -> JsonArray(element.map { transformDeserialize(it) })
            is JsonObject -> resolveReferences(element, element) ?: element
            else -> element
        }
    }
}
