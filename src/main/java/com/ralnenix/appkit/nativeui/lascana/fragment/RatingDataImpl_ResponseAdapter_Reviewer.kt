/*
 * Converts the reviewer object, which holds a type name and a first name, between JSON and
 * RatingData.Reviewer. The Review adapter wraps it in obj() and nullable(), so on that path a null
 * reviewer is handled before this adapter runs.
 */
package com.ralnenix.appkit.nativeui.lascana.fragment

import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object RatingDataImpl_ResponseAdapter_Reviewer: Adapter<RatingData.Reviewer> {
  private val RESPONSE_NAMES = listOf<String>("__typename", "firstName")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RatingData.Reviewer {
    var __typename: String? = null
    var firstName: String? = null
    // The loop exits only through the else branch, and a repeated key keeps its last value.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> firstName = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both fields are required. For example, an object holding only firstName fails on __typename
    // instead of building a Reviewer.
    return RatingData.Reviewer(
      __typename = __typename ?: missingField(reader, "__typename"),
      firstName = firstName ?: missingField(reader, "firstName")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RatingData.Reviewer
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    writer.name("firstName")
    StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
  }
}
