/*
 * Converts a ProductReviewsQuery Manufacturer object, holding __typename and title, between JSON
 * and its data class. fromJson collects both strings by matched name in any order and stops at the
 * first selectName result it does not handle. toJson writes them back in list order into an object
 * opened by its caller.
 */
package com.ralnenix.appkit.nativeui.lascana.adapter

import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.ralnenix.appkit.nativeui.lascana.ProductReviewsQuery.Manufacturer

object ProductReviewsQuery_ResponseAdapter_Manufacturer : Adapter<Manufacturer> {
    /**
     * Indexes 0 and 1 in the when below refer to these entries.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Manufacturer {
        var __typename: String? = null
        var title: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Both fields are required, and missingField throws for whichever was not read, checking
        // __typename first.
        return Manufacturer(
            __typename = __typename ?: missingField(reader, "__typename"),
            title = title ?: missingField(reader, "title")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Manufacturer) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
}
