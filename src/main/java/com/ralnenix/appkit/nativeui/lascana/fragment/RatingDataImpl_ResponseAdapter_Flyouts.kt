/*
 * Converts the GraphQL flyouts object between JSON and RatingData.Flyouts: fromJson collects the
 * two known fields in whatever order they arrive and builds the object, and toJson writes them
 * back in the order __typename, then reviews.
 */
package com.ralnenix.appkit.nativeui.lascana.fragment

import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object RatingDataImpl_ResponseAdapter_Flyouts: Adapter<RatingData.Flyouts> {
  /**
   * The index of each name is what selectName returns and what the when branches below match, so
   * reordering this list means renumbering those branches.
   */
  private val RESPONSE_NAMES = listOf<String>("__typename", "reviews")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RatingData.Flyouts {
    var __typename: String? = null
    var reviews: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // A JSON null and an absent key both leave reviews null, and neither one is an error.
        1 -> reviews = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing "__typename" goes to missingField instead of producing a null.
    return RatingData.Flyouts(
      __typename = __typename ?: missingField(reader, "__typename"),
      reviews = reviews
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RatingData.Flyouts
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    writer.name("reviews")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.reviews)
  }
}
