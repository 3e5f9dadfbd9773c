/*
 * Maps a non-detail-page attribute between JSON and ProductDetailQuery.NonDetailPageAttribute,
 * which is a type name, a nested Attribute1 object and a string value. fromJson fills three locals
 * from keys in any order and then requires all of them. toJson emits the keys in the order of
 * RESPONSE_NAMES.
 */
package com.ralnenix.appkit.nativeui.lascana.adapter

import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.ralnenix.appkit.nativeui.lascana.ProductDetailQuery

object ProductDetailQuery_ResponseAdapter_NonDetailPageAttribute: Adapter<ProductDetailQuery.NonDetailPageAttribute> {
  @JvmField
  val RESPONSE_NAMES: List<String> = listOf("__typename", "attribute", "value")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProductDetailQuery.NonDetailPageAttribute {
    var __typename: String? = null
    var attribute: ProductDetailQuery.Attribute1? = null
    var value: String? = null
    while (true) {
      // Index 2 is "value". Any result that matches no branch breaks out of the loop, so fields
      // that were never seen stay null for the checks after it.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 ->
            __typename =
            StringAdapter.fromJson(reader, customScalarAdapters)
        // obj(false) wraps the Attribute1 adapter so the nested JSON object is opened and closed
        // around its fields without being buffered first.
        1 -> attribute =
            ProductDetailQuery_ResponseAdapter.Attribute1.obj(false).fromJson(reader, customScalarAdapters)
        2 -> value =
            StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // `value` is backticked because it is also the name of the toJson parameter. Any field still
    // null is reported through missingField by its JSON name.
    return ProductDetailQuery.NonDetailPageAttribute(
      __typename = __typename ?: missingField(reader, "__typename"),
      attribute = attribute ?: missingField(reader, "attribute"),
      `value` = value ?: missingField(reader, "value")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ProductDetailQuery.NonDetailPageAttribute,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The nested Attribute1 is written through the same obj(false) wrapping that is used for
    // reading, so it round-trips as a JSON object.
    writer.name("attribute")
    ProductDetailQuery_ResponseAdapter.Attribute1.obj(false).toJson(writer,
        customScalarAdapters, value.attribute)
    writer.name("value")
    StringAdapter.toJson(writer, customScalarAdapters, value.`value`)
  }
}
