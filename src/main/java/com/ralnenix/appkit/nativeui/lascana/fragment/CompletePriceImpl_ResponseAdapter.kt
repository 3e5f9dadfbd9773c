/*
 * Converts JSON to and from CompletePrice objects. CompletePrice.fromJson reads the top-level keys
 * and hands price and listPrice to the Price and ListPrice adapters. Those two read __typename,
 * rewind, and let PriceFieldsImpl_ResponseAdapter.PriceFields read the same object into
 * priceFields. toJson follows the same path, and the fragment's fields go into the same JSON
 * object as __typename rather than a nested one.
 */
package com.ralnenix.appkit.nativeui.lascana.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object CompletePriceImpl_ResponseAdapter {
  object CompletePrice : Adapter<com.ralnenix.appkit.nativeui.lascana.fragment.CompletePrice> {
    /**
     * The order fixes the indices matched in fromJson: 0 is __typename, 1 price, 2 listPrice and 3
     * id. Reordering this list without changing the when branches would send values to the wrong
     * fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "price", "listPrice", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.ralnenix.appkit.nativeui.lascana.fragment.CompletePrice {
      var __typename: String? = null
      var price: com.ralnenix.appkit.nativeui.lascana.fragment.CompletePrice.Price? = null
      var listPrice: com.ralnenix.appkit.nativeui.lascana.fragment.CompletePrice.ListPrice? = null
      var id: String? = null

      // Loops until selectName returns something other than 0 to 3, which ends the read. Keys may
      // arrive in any order, and a repeated key overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) reads the nested object in buffered form, which the rewind() in
          // Price.fromJson relies on. Only listPrice is wrapped in nullable(), so only it may be
          // JSON null.
          1 -> price = Price.obj(true).fromJson(reader, customScalarAdapters)
          2 -> listPrice = ListPrice.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Any required field still null after the loop makes missingField throw. listPrice stays
      // null when it is absent or null.
      return com.ralnenix.appkit.nativeui.lascana.fragment.CompletePrice(
        __typename = __typename ?: missingField(reader, "__typename"),
        price = price ?: missingField(reader, "price"),
        listPrice = listPrice,
        id = id ?: missingField(reader, "id")
      )
    }

    /**
     * Writes keys in RESPONSE_NAMES order. A null listPrice is written as an explicit JSON null,
     * not left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.ralnenix.appkit.nativeui.lascana.fragment.CompletePrice) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("price")
      Price.obj(true).toJson(writer, customScalarAdapters, value.price)
      writer.name("listPrice")
      ListPrice.obj(true).nullable().toJson(writer, customScalarAdapters, value.listPrice)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Keeps only __typename from its first pass over the object. Every other key is left for the
   * PriceFields adapter to read after rewind().
   */
  object Price : Adapter<com.ralnenix.appkit.nativeui.lascana.fragment.CompletePrice.Price> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.ralnenix.appkit.nativeui.lascana.fragment.CompletePrice.Price {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the price fragment fields
      reader.rewind()
      val priceFields = PriceFieldsImpl_ResponseAdapter.PriceFields.fromJson(reader, customScalarAdapters)
      return com.ralnenix.appkit.nativeui.lascana.fragment.CompletePrice.Price(
        __typename = __typename ?: missingField(reader, "__typename"),
        priceFields = priceFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.ralnenix.appkit.nativeui.lascana.fragment.CompletePrice.Price) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No writer.name comes before this call, so PriceFields writes its fields next to __typename
      // inside the object that obj(true) opened.
      PriceFieldsImpl_ResponseAdapter.PriceFields.toJson(writer, customScalarAdapters, value.priceFields)
    }
  }

  /**
   * Uses the same two-pass reading as Price, for the optional listPrice object. It runs only for a
   * non-null listPrice, because nullable() handles a JSON null before reaching this adapter.
   */
  object ListPrice : Adapter<com.ralnenix.appkit.nativeui.lascana.fragment.CompletePrice.ListPrice> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.ralnenix.appkit.nativeui.lascana.fragment.CompletePrice.ListPrice {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the price fragment fields
      reader.rewind()
      val priceFields = PriceFieldsImpl_ResponseAdapter.PriceFields.fromJson(reader, customScalarAdapters)
      return com.ralnenix.appkit.nativeui.lascana.fragment.CompletePrice.ListPrice(
        __typename = __typename ?: missingField(reader, "__typename"),
        priceFields = priceFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.ralnenix.appkit.nativeui.lascana.fragment.CompletePrice.ListPrice) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PriceFieldsImpl_ResponseAdapter.PriceFields.toJson(writer, customScalarAdapters, value.priceFields)
    }
  }
}
