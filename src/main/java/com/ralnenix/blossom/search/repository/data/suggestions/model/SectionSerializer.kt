/*
 * Picks the concrete Section deserializer for a JSON object by reading its "id" field. The strings
 * "keywords", "products" and "categories" map to their matching subtypes, and anything else falls
 * back to Section.Unknown.
 */
package com.ralnenix.blossom.search.repository.data.suggestions.model

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

@OptIn(ExperimentalSerializationApi::class)
object SectionSerializer : JsonContentPolymorphicSerializer<Section>(Section::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<Section> {
        // A missing "id" key selects Unknown, while jsonObject itself throws if the element is not
        // a JSON object.
        val elementTypeValue = element.jsonObject["id"] ?: run {
            return Section.Unknown.serializer()
        }
        // Only string primitives match, so a numeric id such as 5 lands in Unknown, while an
        // object or array id makes jsonPrimitive throw.
        return when {
            elementTypeValue.jsonPrimitive.isString && elementTypeValue.jsonPrimitive.content == "keywords" -> {
                Section.Keywords.serializer()
            }

            elementTypeValue.jsonPrimitive.isString && elementTypeValue.jsonPrimitive.content == "products" -> {
                Section.Products.serializer()
            }

            elementTypeValue.jsonPrimitive.isString && elementTypeValue.jsonPrimitive.content == "categories" -> {
                Section.Categories.serializer()
            }

            else -> {
                Section.Unknown.serializer()
            }
        }
    }
}
