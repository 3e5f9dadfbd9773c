/*
 * Reads and writes the rating object of the rating fragment as RatingData.Rating, which holds a
 * Double score and an Int count beside the type name. All three fields are required when reading,
 * and they are written in the order __typename, rating, count.
 */
package com.ralnenix.appkit.nativeui.lascana.fragment

import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object RatingDataImpl_ResponseAdapter_Rating: Adapter<RatingData.Rating> {
  private val RESPONSE_NAMES = listOf<String>("__typename", "rating", "count")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RatingData.Rating {
    var __typename: String? = null
    var rating: Double? = null
    var count: Int? = null
    // Keys may arrive in any order. If a key repeats, the later value overwrites the earlier one,
    // and the loop ends only through the else branch.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> rating = DoubleAdapter.fromJson(reader, customScalarAdapters)
        2 -> count = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Each required field that never appeared goes to missingField, so a partial object
    // never gets built.
    return RatingData.Rating(
      __typename = __typename ?: missingField(reader, "__typename"),
      rating = rating ?: missingField(reader, "rating"),
      count = count ?: missingField(reader, "count")
    )
  }

  /**
   * This writes names without opening an object, so the caller must already be inside one, as the
   * obj() wrapper in the RatingData adapter is.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RatingData.Rating
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    writer.name("rating")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.rating)

    writer.name("count")
    IntAdapter.toJson(writer, customScalarAdapters, value.count)
  }
}
