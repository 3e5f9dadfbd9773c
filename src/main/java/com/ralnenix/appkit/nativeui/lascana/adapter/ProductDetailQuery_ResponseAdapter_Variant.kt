/*
 * Converts the Variant object of a ProductDetailQuery response, which carries __typename and id
 * plus the VariantInfo fragment spread over the same JSON object. fromJson reads its two own
 * fields, then rewinds so the fragment adapter can parse the object again from its start. toJson
 * writes the two fields first and the fragment's fields after them.
 */
package com.ralnenix.appkit.nativeui.lascana.adapter

import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.ralnenix.appkit.nativeui.lascana.ProductDetailQuery.Variant
import com.ralnenix.appkit.nativeui.lascana.fragment.VariantInfo
import com.ralnenix.appkit.nativeui.lascana.fragment.VariantInfoImpl_ResponseAdapter

object ProductDetailQuery_ResponseAdapter_Variant : Adapter<Variant> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Variant {
        var __typename: String? = null
        var id: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // The fragment fields are read from the same object, so start over
        reader.rewind()
        // This parse happens before the missingField checks below, so a missing __typename or id
        // is reported only after the fragment has been read. The reader must support rewind at
        // this point.
        val variantInfo: VariantInfo = VariantInfoImpl_ResponseAdapter.VariantInfo.fromJson(reader, customScalarAdapters)

        return Variant(
            __typename = __typename ?: missingField(reader, "__typename"),
            id = id ?: missingField(reader, "id"),
            variantInfo = variantInfo
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Variant) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        // No name is written for the fragment, so its fields land directly in the current object
        // next to __typename and id.
        VariantInfoImpl_ResponseAdapter.VariantInfo.toJson(writer, customScalarAdapters, value.variantInfo)
    }
}
