/*
 * Converts one DetailPageAttribute between its JSON form and the ProductDetailQuery model. Keys
 * are read in whatever order they arrive and written back in a fixed order. fromJson gathers each
 * key into a nullable local, then builds the model once selectName stops matching. toJson emits
 * name/value pairs only, leaving the surrounding braces to its caller, such as an obj() wrapper.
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

object ProductDetailQuery_ResponseAdapter_DetailPageAttribute : Adapter<ProductDetailQuery.DetailPageAttribute> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductDetailQuery.DetailPageAttribute {
    var __typename: String? = null
    var attribute: ProductDetailQuery.Attribute? = null
    var value: String? = null
    while(true) {
      // selectName gives the key's position in RESPONSE_NAMES, so 2 means "value", and any other
      // result stops the loop. A repeated key overwrites the earlier read.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> attribute = ProductDetailQuery_ResponseAdapter.Attribute.obj().fromJson(reader, customScalarAdapters)
        2 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // All three fields are required, so a key never seen leaves its local null and missingField is
    // reached instead of a partial object being built.
    return ProductDetailQuery.DetailPageAttribute(
      __typename = __typename ?: missingField(reader, "__typename"),
      attribute = attribute ?: missingField(reader, "attribute"),
      value = value ?: missingField(reader, "value")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductDetailQuery.DetailPageAttribute) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    writer.name("attribute")
    ProductDetailQuery_ResponseAdapter.Attribute.obj().toJson(writer, customScalarAdapters, value.attribute)

    writer.name("value")
    StringAdapter.toJson(writer, customScalarAdapters, value.value)
  }

  /**
   * The order here must match the when branches in fromJson.
   */
  val RESPONSE_NAMES = listOf<String>("__typename", "attribute", "value")
}
