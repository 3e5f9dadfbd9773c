/*
 * Maps a Flag, made of three required strings, to and from JSON. Keys may arrive in any order.
 * fromJson loops until selectName returns something other than 0, 1 or 2, then constructs the
 * Flag, and toJson writes __typename, type and priority in that order.
 */
package com.ralnenix.appkit.nativeui.lascana.adapter

import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.ralnenix.appkit.nativeui.lascana.ProductDetailQuery

object ProductDetailQuery_ResponseAdapter_Flag : Adapter<ProductDetailQuery.Flag> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductDetailQuery.Flag {
    var __typename: String? = null
    var type: String? = null
    var priority: String? = null
    while(true) {
      // For example, reading {"priority":"a","type":"b","__typename":"Flag"} yields indexes 2, 1
      // and 0, filling priority, type and __typename in turn before the loop ends.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> priority = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Any local still null here, because its key never appeared, goes to missingField rather than
    // into the constructor.
    return ProductDetailQuery.Flag(
      __typename = __typename ?: missingField(reader, "__typename"),
      type = type ?: missingField(reader, "type"),
      priority = priority ?: missingField(reader, "priority")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductDetailQuery.Flag) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    writer.name("type")
    StringAdapter.toJson(writer, customScalarAdapters, value.type)

    writer.name("priority")
    StringAdapter.toJson(writer, customScalarAdapters, value.priority)
  }

  val RESPONSE_NAMES = listOf<String>("__typename", "type", "priority")
}
