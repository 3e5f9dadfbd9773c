/*
 * Top-level adapter for the rating fragment, turning JSON into RatingData and back. fromJson reads
 * the two strings directly and hands each nested value to its own adapter. The Rating and Flyouts
 * adapters are wrapped by obj(), and the Review adapter is wrapped by obj() and then list(), so
 * each array element is read as its own object. toJson walks the same five fields in list order
 * through the same wrapped adapters.
 */
package com.ralnenix.appkit.nativeui.lascana.fragment

import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "RedundantExplicitType") 
object RatingDataImpl_ResponseAdapter_RatingData : Adapter<RatingData> {
  /**
   * The order here fixes the indexes 0 to 4 matched below, and the names must match the response
   * keys exactly.
   */
  private val RESPONSE_NAMES = listOf<String>(
      "__typename",
      "rating",
      "reviews",
      "flyouts",
      "id"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RatingData {
    var __typename: String? = null
    var rating: RatingData.Rating? = null
    var reviews: List<RatingData.Review>? = null
    var flyouts: RatingData.Flyouts? = null
    var id: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> rating = RatingDataImpl_ResponseAdapter_Rating.obj().fromJson(reader, customScalarAdapters)
        // list() reads a JSON array element by element. An empty array gives an empty list, which
        // does not count as missing, but an absent key does.
        2 -> reviews = RatingDataImpl_ResponseAdapter_Review.obj().list().fromJson(reader, customScalarAdapters)
        3 -> flyouts = RatingDataImpl_ResponseAdapter_Flyouts.obj().fromJson(reader, customScalarAdapters)
        4 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // All five fields are required. Any one left unset after the loop goes to missingField.
    return RatingData(
      __typename = __typename ?: missingField(reader, "__typename"),
      rating = rating ?: missingField(reader, "rating"),
      reviews = reviews ?: missingField(reader, "reviews"),
      flyouts = flyouts ?: missingField(reader, "flyouts"),
      id = id ?: missingField(reader, "id")
    )
  }

  /**
   * The nested values are opened and closed by obj(), but this method writes bare names, so the
   * caller must already have begun the enclosing object.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RatingData,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    writer.name("rating")
    RatingDataImpl_ResponseAdapter_Rating.obj().toJson(writer, customScalarAdapters, value.rating)

    writer.name("reviews")
    RatingDataImpl_ResponseAdapter_Review.obj().list().toJson(writer, customScalarAdapters, value.reviews)

    writer.name("flyouts")
    RatingDataImpl_ResponseAdapter_Flyouts.obj().toJson(writer, customScalarAdapters, value.flyouts)

    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
