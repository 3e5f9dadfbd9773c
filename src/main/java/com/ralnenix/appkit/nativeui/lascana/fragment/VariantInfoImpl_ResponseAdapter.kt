/*
 * Converts a variant object between JSON and the VariantInfo model, with a nested adapter for its
 * image gallery. VariantInfo.fromJson first reads its own six fields by name. It then rewinds the
 * reader twice so the AvailabilityFields and CompletePrice adapters can each parse the same
 * object, and only after that checks the required fields. toJson writes the same fields in the
 * same order and lets the two fragment adapters append theirs to the object being written.
 */
package com.ralnenix.appkit.nativeui.lascana.fragment

import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object VariantInfoImpl_ResponseAdapter {
  object ImageGallery :
      Adapter<com.ralnenix.appkit.nativeui.lascana.fragment.VariantInfo.ImageGallery> {
    /**
     * The position of each name is the index selectName returns, so this list and the when
     * branches below must stay in the same order.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "thumb")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.ralnenix.appkit.nativeui.lascana.fragment.VariantInfo.ImageGallery {
      var __typename: String? = null
      var thumb: String? = null
      while(true) {
        // Any result other than 0 or 1 leaves the loop, which is how reading stops once the object
        // has no more listed fields.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> thumb = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required here. A missing one goes to missingField instead of being
      // stored as null.
      return com.ralnenix.appkit.nativeui.lascana.fragment.VariantInfo.ImageGallery(
        __typename = __typename ?: missingField(reader, "__typename"),
        thumb = thumb ?: missingField(reader, "thumb")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.ralnenix.appkit.nativeui.lascana.fragment.VariantInfo.ImageGallery,
    ) {
      // There is no beginObject or endObject here, so the caller must already have opened the
      // object these names are written into.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("thumb")
      StringAdapter.toJson(writer, customScalarAdapters, value.thumb)
    }
  }

  object VariantInfo : Adapter<com.ralnenix.appkit.nativeui.lascana.fragment.VariantInfo> {
    /**
     * The six names match branches 0 through 5 by index. The fragment fields are not listed
     * because they come from the rewound reads below.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "sku", "variantValues",
        "imageGallery", "positionedPicture")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.ralnenix.appkit.nativeui.lascana.fragment.VariantInfo {
      var __typename: String? = null
      var id: String? = null
      var sku: String? = null
      var variantValues: List<String>? = null
      var imageGallery: com.ralnenix.appkit.nativeui.lascana.fragment.VariantInfo.ImageGallery?
          = null
      var positionedPicture: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // sku and positionedPicture use the nullable adapter, so a JSON null is kept as null;
          // for example, "sku": null yields sku = null with no error.
          2 -> sku = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Each element goes through StringAdapter, so elements are read as non-null strings, and
          // only the list as a whole is checked with missingField below.
          3 -> variantValues =
              StringAdapter.list().fromJson(reader,
              customScalarAdapters)
          4 -> imageGallery = ImageGallery.obj(false).fromJson(reader, customScalarAdapters)
          5 -> positionedPicture =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Each fragment reads the same object again from its start.
      reader.rewind()
      val availabilityFields =
          AvailabilityFieldsImpl_ResponseAdapter.AvailabilityFields.fromJson(reader, customScalarAdapters)
      // A second rewind is needed because the previous fragment read has moved the reader through
      // the object's fields; without it, CompletePrice would start at the end.
      reader.rewind()
      val completePrice =
          CompletePriceImpl_ResponseAdapter.CompletePrice.fromJson(reader, customScalarAdapters)

      // The required checks run only after both fragment reads, so an object without an id is
      // reported by missingField only after both fragment adapters have run.
      return com.ralnenix.appkit.nativeui.lascana.fragment.VariantInfo(
        __typename = __typename ?: missingField(reader, "__typename"),
        id = id ?: missingField(reader, "id"),
        sku = sku,
        variantValues = variantValues ?: missingField(reader, "variantValues"),
        imageGallery = imageGallery ?: missingField(reader, "imageGallery"),
        positionedPicture = positionedPicture,
        availabilityFields = availabilityFields,
        completePrice = completePrice
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.ralnenix.appkit.nativeui.lascana.fragment.VariantInfo,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("sku")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sku)
      writer.name("variantValues")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.variantValues)
      writer.name("imageGallery")
      ImageGallery.obj(false).toJson(writer, customScalarAdapters,
          value.imageGallery)
      writer.name("positionedPicture")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.positionedPicture)
      // The fragment models are written flat into the same object rather than under a name of
      // their own, mirroring how fromJson read them from that object.
      AvailabilityFieldsImpl_ResponseAdapter.AvailabilityFields.toJson(writer, customScalarAdapters, value.availabilityFields)
      CompletePriceImpl_ResponseAdapter.CompletePrice.toJson(writer, customScalarAdapters, value.completePrice)
    }
  }
}
