/*
 * Converts between JSON and the MinimalProduct fragment model, with one nested adapter object for
 * each of its sub-objects: Image, ImageGallery and Manufacturer. Each fromJson collects fields
 * into local variables in a selectName loop, then reports absent required ones with missingField
 * and builds the model. Each toJson writes the same names in list order. Nested adapters are
 * reached through obj(), which opens and closes the JSON object around them, so each adapter's own
 * methods work inside an object the caller has already opened. The CompletePrice fragment is read
 * from the same object by rewinding the reader after the first pass.
 */
package com.ralnenix.appkit.nativeui.lascana.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RedundantExplicitType",
  "RedundantNullableReturnType",
)
object MinimalProductImpl_ResponseAdapter {
  /**
   * Reads and writes one gallery image, whose two fields are both required strings.
   */
  object Image : Adapter<com.ralnenix.appkit.nativeui.lascana.fragment.MinimalProduct.Image> {
    /**
     * Order matters: selectName returns the position of the matched name in this list, and the
     * when branches below are keyed by those positions.
     */
    val RESPONSE_NAMES = listOf("__typename", "image")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.ralnenix.appkit.nativeui.lascana.fragment.MinimalProduct.Image {
      var __typename: String? = null
      var image: String? = null
      // Each name found assigns its variable, so a repeated key keeps the last value, and any
      // result outside the listed indexes ends the loop. For example,
      // {"__typename":"Image","image":"x"} yields 0, then 1, then leaves the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> image = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField does not return, so only an Image with both fields set reaches the
      // constructor.
      if (__typename == null) missingField(reader, "__typename")
      if (image == null) missingField(reader, "image")
      return com.ralnenix.appkit.nativeui.lascana.fragment.MinimalProduct.Image(
        __typename = __typename,
        image = image
      )
    }

    /**
     * Writes names and values only, because the surrounding braces come from the obj() wrapper
     * that ImageGallery uses.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.ralnenix.appkit.nativeui.lascana.fragment.MinimalProduct.Image
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("image")
      StringAdapter.toJson(writer, customScalarAdapters, value.image)

    }
  }

  /**
   * Reads an object holding a typename and a required array of images, parsing each element with
   * the Image adapter.
   */
  object ImageGallery : Adapter<com.ralnenix.appkit.nativeui.lascana.fragment.MinimalProduct.ImageGallery> {
    val RESPONSE_NAMES = listOf("__typename", "images")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.ralnenix.appkit.nativeui.lascana.fragment.MinimalProduct.ImageGallery {
      var __typename: String? = null
      var images: List<com.ralnenix.appkit.nativeui.lascana.fragment.MinimalProduct.Image>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // list() walks the array and obj() opens and closes each element's object around Image's
          // reads. An empty array gives an empty list, which passes the null check below.
          1 -> images = Image.obj().list<com.ralnenix.appkit.nativeui.lascana.fragment.MinimalProduct.Image>().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (__typename == null) missingField(reader, "__typename")
      if (images == null) missingField(reader, "images")
      return com.ralnenix.appkit.nativeui.lascana.fragment.MinimalProduct.ImageGallery(
        __typename = __typename,
        images = images
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.ralnenix.appkit.nativeui.lascana.fragment.MinimalProduct.ImageGallery
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("images")
      // Uses the same obj().list() chain as reading, so each image is written as its own object
      // inside an array.
      Image.obj().list<com.ralnenix.appkit.nativeui.lascana.fragment.MinimalProduct.Image>().toJson(writer, customScalarAdapters, value.images)

    }
  }

  /**
   * Follows the same pattern for the manufacturer, whose typename and title are both required.
   */
  object Manufacturer : Adapter<com.ralnenix.appkit.nativeui.lascana.fragment.MinimalProduct.Manufacturer> {
    val RESPONSE_NAMES = listOf("__typename", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.ralnenix.appkit.nativeui.lascana.fragment.MinimalProduct.Manufacturer {
      var __typename: String? = null
      var title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (__typename == null) missingField(reader, "__typename")
      if (title == null) missingField(reader, "title")
      return com.ralnenix.appkit.nativeui.lascana.fragment.MinimalProduct.Manufacturer(
        __typename = __typename,
        title = title
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.ralnenix.appkit.nativeui.lascana.fragment.MinimalProduct.Manufacturer
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

    }
  }

  /**
   * Reads the fragment's own seven fields, then hands the same object to
   * CompletePriceImpl_ResponseAdapter for the price fields the fragment also carries.
   */
  object MinimalProduct : Adapter<com.ralnenix.appkit.nativeui.lascana.fragment.MinimalProduct> {
    /**
     * Positions 0 to 6 match the when branches below. Fields not in this list are not assigned in
     * the first pass and are left for the CompletePrice adapter after the rewind.
     */
    val RESPONSE_NAMES = listOf("__typename", "id", "sku", "title", "parentId", "manufacturer", "imageGallery")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.ralnenix.appkit.nativeui.lascana.fragment.MinimalProduct {
      var __typename: String? = null
      var id: String? = null
      var sku: String? = null
      var title: String? = null
      var parentId: String? = null
      var manufacturer: com.ralnenix.appkit.nativeui.lascana.fragment.MinimalProduct.Manufacturer? = null
      var imageGallery: com.ralnenix.appkit.nativeui.lascana.fragment.MinimalProduct.ImageGallery? = null
      // Stays null through the loop and is set only by the second pass over the object.
      var completePrice: CompletePrice? = null
      var run = true
      while (run) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // sku uses the nullable string adapter and has no missingField check below, so it may be
          // absent or null.
          2 -> sku = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> parentId = StringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() lets an explicit JSON null yield a null manufacturer. If the key is absent,
          // manufacturer also stays null, since it is not checked below.
          5 -> manufacturer = MinimalProductImpl_ResponseAdapter.Manufacturer.obj().nullable().fromJson(reader, customScalarAdapters)
          // imageGallery is not wrapped in nullable() and is checked below, so it must be present
          // as an object.
          6 -> imageGallery = MinimalProductImpl_ResponseAdapter.ImageGallery.obj().fromJson(reader, customScalarAdapters)
          else -> run = false
        }
      }
      // Read the same object again for the CompletePrice fragment fields
      reader.rewind()
      // The rewind must come before this call, or the CompletePrice adapter would start from
      // wherever the first loop stopped. Because this runs before the checks below, an error
      // inside the price fragment surfaces before a missing id or title is reported.
      completePrice = CompletePriceImpl_ResponseAdapter.CompletePrice.fromJson(reader, customScalarAdapters)
      // These are the required fields. sku and manufacturer are optional, and completePrice is not
      // checked.
      if (__typename == null) missingField(reader, "__typename")
      if (id == null) missingField(reader, "id")
      if (title == null) missingField(reader, "title")
      if (parentId == null) missingField(reader, "parentId")
      if (imageGallery == null) missingField(reader, "imageGallery")
      return com.ralnenix.appkit.nativeui.lascana.fragment.MinimalProduct(
        __typename = __typename,
        id = id,
        sku = sku,
        title = title,
        parentId = parentId,
        manufacturer = manufacturer,
        imageGallery = imageGallery,
        completePrice = completePrice
      )
    }

    /**
     * Writes the fragment's own fields, then lets the CompletePrice adapter append its fields into
     * the same object. This matches the flat shape that fromJson reads.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.ralnenix.appkit.nativeui.lascana.fragment.MinimalProduct
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("sku")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sku)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("parentId")
      StringAdapter.toJson(writer, customScalarAdapters, value.parentId)

      writer.name("manufacturer")
      // nullable() writes a JSON null when there is no manufacturer; otherwise obj() writes it as
      // an object.
      MinimalProductImpl_ResponseAdapter.Manufacturer.obj().nullable().toJson(writer, customScalarAdapters, value.manufacturer)

      writer.name("imageGallery")
      MinimalProductImpl_ResponseAdapter.ImageGallery.obj().toJson(writer, customScalarAdapters, value.imageGallery)

      // No writer.name precedes this call, so the price fields end up beside id and title rather
      // than under a key of their own.
      value.completePrice.let { CompletePriceImpl_ResponseAdapter.CompletePrice.toJson(writer, customScalarAdapters, it) }
    }
  }
}
