/*
 * Converts between JSON and the PriceFields fragment model. The Currency adapter handles the
 * nested object and is used only by PriceFields, which wraps it in obj() so that the inner
 * object's braces are read and written around Currency's own fields. Each fromJson fills nullable
 * locals in a selectName loop, then checks every required field with missingField before building
 * the model. Each toJson writes the fields in the same order as its name list.
 */
package com.ralnenix.appkit.nativeui.lascana.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RedundantExplicitType",
  "RedundantNullableReturnType",
)
object PriceFieldsImpl_ResponseAdapter {
  /**
   * Reads the currency's typename and name, both required strings.
   */
  object Currency : Adapter<com.ralnenix.appkit.nativeui.lascana.fragment.PriceFields.Currency> {
    /**
     * List positions are the when branch numbers below: 0 for __typename and 1 for name.
     */
    val RESPONSE_NAMES = listOf("__typename", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.ralnenix.appkit.nativeui.lascana.fragment.PriceFields.Currency {
      var __typename: String? = null
      var name: String? = null
      // A repeated key overwrites the earlier value, and any index outside 0 and 1 ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField does not return, which lets these locals be passed to the non-null
      // constructor parameters of Currency.
      if (__typename == null) missingField(reader, "__typename")
      if (name == null) missingField(reader, "name")
      return com.ralnenix.appkit.nativeui.lascana.fragment.PriceFields.Currency(
        __typename = __typename,
        name = name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.ralnenix.appkit.nativeui.lascana.fragment.PriceFields.Currency
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

    }
  }

  object PriceFields : Adapter<com.ralnenix.appkit.nativeui.lascana.fragment.PriceFields> {
    /**
     * Indexes 0, 1 and 2 map to the branches below. For example,
     * {"__typename":"Price","price":9.99} gives 0, then 1 with price set to 9.99.
     */
    val RESPONSE_NAMES = listOf("__typename", "price", "currency")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.ralnenix.appkit.nativeui.lascana.fragment.PriceFields {
      var __typename: String? = null
      var price: kotlin.Double? = null
      var currency: com.ralnenix.appkit.nativeui.lascana.fragment.PriceFields.Currency? = null
      var run = true
      while (run) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // DoubleAdapter reads the JSON number into a Double. Since price is a non-null Double in
          // the model, it must be present.
          1 -> price = DoubleAdapter.fromJson(reader, customScalarAdapters)
          // obj() opens the nested currency object, lets Currency read its fields, then closes it.
          2 -> currency = PriceFieldsImpl_ResponseAdapter.Currency.obj().fromJson(reader, customScalarAdapters)
          else -> run = false
        }
      }
      if (__typename == null) missingField(reader, "__typename")
      if (price == null) missingField(reader, "price")
      if (currency == null) missingField(reader, "currency")
      // Reached only when all three fields were found.
      return com.ralnenix.appkit.nativeui.lascana.fragment.PriceFields(
        __typename = __typename,
        price = price,
        currency = currency
      )
    }

    /**
     * Writes the fields into an object the caller has already opened, with currency nested as its
     * own object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.ralnenix.appkit.nativeui.lascana.fragment.PriceFields
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("price")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.price)

      writer.name("currency")
      PriceFieldsImpl_ResponseAdapter.Currency.obj().toJson(writer, customScalarAdapters, value.currency)

    }
  }
}
