/*
 * Decodes and encodes one Image of three required strings: __typename, image and icon. The
 * ImageGallery adapter reuses this adapter for each array element through obj().list(), so
 * changing these fields also changes how galleries are parsed and written.
 */
package com.ralnenix.appkit.nativeui.lascana.adapter

import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.ralnenix.appkit.nativeui.lascana.ProductDetailQuery

object ProductDetailQuery_ResponseAdapter_Image : Adapter<ProductDetailQuery.Image> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductDetailQuery.Image {
    var __typename: String? = null
    var image: String? = null
    var icon: String? = null
    while(true) {
      // A result outside 0 to 2 ends the loop, after which all three locals must have been set.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> image = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> icon = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An Image lacking its image or icon key is rejected through missingField rather than given a
    // default.
    return ProductDetailQuery.Image(
      __typename = __typename ?: missingField(reader, "__typename"),
      image = image ?: missingField(reader, "image"),
      icon = icon ?: missingField(reader, "icon")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductDetailQuery.Image) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    writer.name("image")
    StringAdapter.toJson(writer, customScalarAdapters, value.image)

    writer.name("icon")
    StringAdapter.toJson(writer, customScalarAdapters, value.icon)
  }

  /**
   * The list order gives each when branch its index.
   */
  val RESPONSE_NAMES = listOf<String>("__typename", "image", "icon")
}
