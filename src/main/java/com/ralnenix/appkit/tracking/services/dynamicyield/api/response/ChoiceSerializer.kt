/*
 * Chooses the deserializer for each Dynamic Yield choice by reading its type field before decoding
 * the rest of the entry.
 */
package com.ralnenix.appkit.tracking.services.dynamicyield.api.response

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Picks the [Choice] subtype from the entry's "type" field; an unknown or missing type reads as
 * [Choice.NoChoice].
 */
object ChoiceSerializer : JsonContentPolymorphicSerializer<Choice>(Choice::class) {
    /**
     * The text is compared with the enum constants' names, so it must match exactly, case
     * included: {"type":"SORT_DECISION"} decodes as SortChoice. An entry that is not a JSON
     * object, or a type that is not a primitive, makes the accessors throw instead of falling
     * back.
     */
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<Choice> =
        when (element.jsonObject["type"]?.jsonPrimitive?.content) {
            Choice.Type.RECS_DECISION.name -> Choice.RecommendationsChoice.serializer()
            Choice.Type.SORT_DECISION.name -> Choice.SortChoice.serializer()
            Choice.Type.DECISION.name -> Choice.CustomChoice.serializer()
            else -> Choice.NoChoice.serializer()
        }
}
