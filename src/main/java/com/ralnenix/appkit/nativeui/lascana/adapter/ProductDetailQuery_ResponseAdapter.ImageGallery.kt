/*
 * Reads and writes an ImageGallery, made of a required thumb string and a required images array
 * whose elements are parsed by the Image adapter above. fromJson fills three locals as matching
 * keys arrive and checks them all after the loop. toJson writes the same keys in RESPONSE_NAMES
 * order and hands the images array to the same wrapped Image adapter, so both directions share one
 * element format.
 */
package com.ralnenix.appkit.nativeui.lascana.adapter

import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.ralnenix.appkit.nativeui.lascana.ProductDetailQuery

object ProductDetailQuery_ResponseAdapter_ImageGallery : Adapter<ProductDetailQuery.ImageGallery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductDetailQuery.ImageGallery {
    var __typename: String? = null
    var thumb: String? = null
    var images: List<ProductDetailQuery.Image>? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> thumb = StringAdapter.fromJson(reader, customScalarAdapters)
        // list() reads the JSON array and obj() reads each element's object, so a gallery with two
        // images yields a two-element list of Image.
        2 -> images = ProductDetailQuery_ResponseAdapter_Image.obj().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An empty images array gives an empty list and is accepted; only a missing key fails.
    return ProductDetailQuery.ImageGallery(
      __typename = __typename ?: missingField(reader, "__typename"),
      thumb = thumb ?: missingField(reader, "thumb"),
      images = images ?: missingField(reader, "images")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductDetailQuery.ImageGallery) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    writer.name("thumb")
    StringAdapter.toJson(writer, customScalarAdapters, value.thumb)

    writer.name("images")
    ProductDetailQuery_ResponseAdapter_Image.obj().list().toJson(writer, customScalarAdapters, value.images)
  }

  val RESPONSE_NAMES = listOf<String>("__typename", "thumb", "images")
}
