/*
 * Maps one review object to RatingData.Review and back, and the RatingData adapter uses it for
 * each element of the reviews array. Title, text and an Int rating are required. Two fields are
 * optional: createAt, a kotlinx Instant read by KotlinxInstantAdapter, and the nested reviewer
 * object. The reviewer goes through the Reviewer adapter wrapped in obj() and nullable().
 */
package com.ralnenix.appkit.nativeui.lascana.fragment

import com.apollographql.apollo.api.missingField
import com.apollographql.adapter.datetime.KotlinxInstantAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import kotlinx.datetime.Instant

object RatingDataImpl_ResponseAdapter_Review: Adapter<RatingData.Review> {
  private val RESPONSE_NAMES = listOf<String>("__typename", "title", "text", "rating", "createAt", "reviewer")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RatingData.Review {
    var __typename: String? = null
    var title: String? = null
    var text: String? = null
    var rating: Int? = null
    var createAt: Instant? = null
    var reviewer: RatingData.Reviewer? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> rating = IntAdapter.fromJson(reader, customScalarAdapters)
        // nullable() turns a JSON null into null before the Instant adapter is reached, so only
        // non-null values are parsed as instants.
        4 -> createAt = KotlinxInstantAdapter.nullable().fromJson(reader, customScalarAdapters)
        // nullable() is applied outside obj(), so a null is checked first, and only a real object
        // is opened and read by the Reviewer adapter.
        5 -> reviewer = RatingDataImpl_ResponseAdapter_Reviewer.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only the four required fields use missingField. createAt and reviewer stay null when absent,
    // so a review with just __typename, title, text and rating still builds.
    return RatingData.Review(
      __typename = __typename ?: missingField(reader, "__typename"),
      title = title ?: missingField(reader, "title"),
      text = text ?: missingField(reader, "text"),
      rating = rating ?: missingField(reader, "rating"),
      createAt = createAt,
      reviewer = reviewer
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RatingData.Review
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)

    writer.name("text")
    StringAdapter.toJson(writer, customScalarAdapters, value.text)

    writer.name("rating")
    IntAdapter.toJson(writer, customScalarAdapters, value.rating)

    writer.name("createAt")
    KotlinxInstantAdapter.nullable().toJson(writer, customScalarAdapters, value.createAt)

    writer.name("reviewer")
    RatingDataImpl_ResponseAdapter_Reviewer.obj().nullable().toJson(writer, customScalarAdapters, value.reviewer)
  }
}
