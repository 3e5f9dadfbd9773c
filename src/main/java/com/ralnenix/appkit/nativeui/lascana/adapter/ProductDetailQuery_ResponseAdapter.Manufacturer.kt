/*
 * Converts a Manufacturer, made of three required strings, between JSON and the model. fromJson
 * keeps reading until selectName no longer returns 0, 1 or 2, overwriting a local if a key
 * repeats, and then builds the object. toJson writes the keys in fixed order with StringAdapter
 * and expects its caller to have opened the object.
 */
package com.ralnenix.appkit.nativeui.lascana.adapter

import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.ralnenix.appkit.nativeui.lascana.ProductDetailQuery

object ProductDetailQuery_ResponseAdapter_Manufacturer : Adapter<ProductDetailQuery.Manufacturer> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductDetailQuery.Manufacturer {
    var __typename: String? = null
    var title: String? = null
    var shortdesc: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> shortdesc = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A title or shortdesc key that never appeared leaves its local null, so missingField is
    // reached.
    return ProductDetailQuery.Manufacturer(
      __typename = __typename ?: missingField(reader, "__typename"),
      title = title ?: missingField(reader, "title"),
      shortdesc = shortdesc ?: missingField(reader, "shortdesc")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductDetailQuery.Manufacturer) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)

    writer.name("shortdesc")
    StringAdapter.toJson(writer, customScalarAdapters, value.shortdesc)
  }

  /**
   * Positions 0, 1 and 2 tie these names to the when branches in fromJson.
   */
  val RESPONSE_NAMES = listOf<String>("__typename", "title", "shortdesc")
}
