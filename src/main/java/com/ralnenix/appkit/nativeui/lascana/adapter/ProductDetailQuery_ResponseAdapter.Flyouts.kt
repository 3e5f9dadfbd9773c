/*
 * Converts Flyouts, whose __typename is required and whose sizeGuide may be null. Reading does not
 * check sizeGuide, so an absent key leaves it null. Writing always emits the sizeGuide key, with
 * null when there is no value.
 */
package com.ralnenix.appkit.nativeui.lascana.adapter

import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.ralnenix.appkit.nativeui.lascana.ProductDetailQuery

object ProductDetailQuery_ResponseAdapter_Flyouts : Adapter<ProductDetailQuery.Flyouts> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductDetailQuery.Flyouts {
    var __typename: String? = null
    var sizeGuide: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // NullableStringAdapter accepts a JSON null here, where StringAdapter expects a string.
        1 -> sizeGuide = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only __typename is checked through missingField, so sizeGuide passes through as read, null
    // included.
    return ProductDetailQuery.Flyouts(
      __typename = __typename ?: missingField(reader, "__typename"),
      sizeGuide = sizeGuide
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductDetailQuery.Flyouts) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    writer.name("sizeGuide")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.sizeGuide)
  }

  val RESPONSE_NAMES = listOf<String>("__typename", "sizeGuide")
}
