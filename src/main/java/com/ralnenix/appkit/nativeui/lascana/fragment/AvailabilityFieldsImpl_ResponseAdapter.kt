/*
 * Converts AvailabilityFields and its nested Stock and Flyouts types between Apollo JSON streams
 * and Kotlin objects. The outer adapter reads keys in any order and passes the stock and flyouts
 * objects to the nested adapters through obj(). It builds the data class once the key loop ends.
 * Writing runs the other way, emitting each name and then its value in a fixed order. The adapters
 * hold no mutable state, and each RESPONSE_NAMES list fixes the index-to-field mapping its
 * fromJson relies on.
 */
package com.ralnenix.appkit.nativeui.lascana.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object AvailabilityFieldsImpl_ResponseAdapter {
  /**
   * Reads and writes the top-level fragment; neither method begins or ends a JSON object, so the
   * caller must already be positioned inside the enclosing one.
   */
  object AvailabilityFields : Adapter<com.ralnenix.appkit.nativeui.lascana.fragment.AvailabilityFields> {
    /**
     * A name's position in this list is the index matched by fromJson's when branches, so
     * reordering or inserting entries without renumbering those branches puts values into the
     * wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "deliveryInformation",
      "stock",
      "flyouts",
      "id"
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): com.ralnenix.appkit.nativeui.lascana.fragment.AvailabilityFields {
      // Each field starts as null, so a value still null after the loop means its key never
      // appeared; a repeated key overwrites the earlier value.
      var __typename: String? = null
      var deliveryInformation: String? = null
      var stock: com.ralnenix.appkit.nativeui.lascana.fragment.AvailabilityFields.Stock? = null
      var flyouts: com.ralnenix.appkit.nativeui.lascana.fragment.AvailabilityFields.Flyouts? = null
      var id: String? = null
      while(true) {
        // Keys may arrive in any order; for example, id first yields index 4 and a later
        // __typename yields 0. Any result outside 0 to 4 ends the loop.
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> deliveryInformation = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj() makes the nested adapter open and close the inner JSON object around its own key
          // loop.
          2 -> stock = Stock.obj().fromJson(reader, customScalarAdapters)
          3 -> flyouts = Flyouts.obj().fromJson(reader, customScalarAdapters)
          4 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws rather than returning, so any required key absent from the response
      // fails the whole parse instead of producing a partial object.
      return com.ralnenix.appkit.nativeui.lascana.fragment.AvailabilityFields(
        __typename = __typename ?: missingField(reader, "__typename"),
        deliveryInformation = deliveryInformation ?: missingField(reader, "deliveryInformation"),
        stock = stock ?: missingField(reader, "stock"),
        flyouts = flyouts ?: missingField(reader, "flyouts"),
        id = id ?: missingField(reader, "id")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.ralnenix.appkit.nativeui.lascana.fragment.AvailabilityFields
    ) {
      // Fields are written in the same order as RESPONSE_NAMES, with the nested objects again
      // delegated through obj().
      with(writer) {
        name("__typename")
        StringAdapter.toJson(this, customScalarAdapters, value.__typename)
        name("deliveryInformation")
        StringAdapter.toJson(this, customScalarAdapters, value.deliveryInformation)
        name("stock")
        Stock.obj().toJson(this, customScalarAdapters, value.stock)
        name("flyouts")
        Flyouts.obj().toJson(this, customScalarAdapters, value.flyouts)
        name("id")
        StringAdapter.toJson(this, customScalarAdapters, value.id)
      }
    }
  }

  /**
   * Parses the nested stock object with the same select-and-fill loop; all three of its keys are
   * required.
   */
  object Stock : Adapter<com.ralnenix.appkit.nativeui.lascana.fragment.AvailabilityFields.Stock> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "stock",
      "stockStatus"
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): com.ralnenix.appkit.nativeui.lascana.fragment.AvailabilityFields.Stock {
      var __typename: String? = null
      var stock: Double? = null
      var stockStatus: Int? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> stock = DoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> stockStatus = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.ralnenix.appkit.nativeui.lascana.fragment.AvailabilityFields.Stock(
        __typename = __typename ?: missingField(reader, "__typename"),
        stock = stock ?: missingField(reader, "stock"),
        stockStatus = stockStatus ?: missingField(reader, "stockStatus")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.ralnenix.appkit.nativeui.lascana.fragment.AvailabilityFields.Stock
    ) {
      with(writer) {
        name("__typename")
        StringAdapter.toJson(this, customScalarAdapters, value.__typename)
        name("stock")
        DoubleAdapter.toJson(this, customScalarAdapters, value.stock)
        name("stockStatus")
        IntAdapter.toJson(this, customScalarAdapters, value.stockStatus)
      }
    }
  }

  object Flyouts : Adapter<com.ralnenix.appkit.nativeui.lascana.fragment.AvailabilityFields.Flyouts> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "reminder"
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): com.ralnenix.appkit.nativeui.lascana.fragment.AvailabilityFields.Flyouts {
      var __typename: String? = null
      var reminder: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // reminder is the only optional field here: NullableStringAdapter accepts a JSON null,
          // and an absent key also leaves it null.
          1 -> reminder = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // reminder bypasses missingField, so an absent reminder and an explicit null produce the
      // same object.
      return com.ralnenix.appkit.nativeui.lascana.fragment.AvailabilityFields.Flyouts(
        __typename = __typename ?: missingField(reader, "__typename"),
        reminder = reminder
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.ralnenix.appkit.nativeui.lascana.fragment.AvailabilityFields.Flyouts
    ) {
      with(writer) {
        name("__typename")
        StringAdapter.toJson(this, customScalarAdapters, value.__typename)
        name("reminder")
        // A null reminder is still written under its name, so the output always contains the
        // reminder key.
        NullableStringAdapter.toJson(this, customScalarAdapters, value.reminder)
      }
    }
  }
}
