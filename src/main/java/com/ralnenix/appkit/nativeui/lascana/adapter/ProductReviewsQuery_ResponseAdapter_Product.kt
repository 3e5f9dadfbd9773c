/*
 * Reads and writes the Product object of a ProductReviewsQuery response: its own fields
 * __typename, title, an optional manufacturer and id, plus the RatingData fragment, whose fields
 * share the same JSON object. fromJson makes one pass for the own fields, rewinds, and hands the
 * whole object to the RatingData adapter. This works because Data wraps this adapter with
 * obj(true), which buffers the object so rewinding is possible.
 */
package com.ralnenix.appkit.nativeui.lascana.adapter

import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.ralnenix.appkit.nativeui.lascana.ProductReviewsQuery.Manufacturer
import com.ralnenix.appkit.nativeui.lascana.ProductReviewsQuery.Product
import com.ralnenix.appkit.nativeui.lascana.fragment.RatingData
import com.ralnenix.appkit.nativeui.lascana.fragment.RatingDataImpl_ResponseAdapter_RatingData

object ProductReviewsQuery_ResponseAdapter_Product : Adapter<Product> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "title", "manufacturer", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Product {
        var __typename: String? = null
        var title: String? = null
        var manufacturer: Manufacturer? = null
        var id: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj() without buffering suffices here, since the Manufacturer adapter does not
                // rewind; nullable() turns a JSON null into a null Manufacturer instead of
                // failing.
                2 -> manufacturer = ProductReviewsQuery_ResponseAdapter_Manufacturer.obj().nullable()
                    .fromJson(reader, customScalarAdapters)
                3 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // The fragment fields are read from the same object, so start over
        reader.rewind()
        val ratingData: RatingData = RatingDataImpl_ResponseAdapter_RatingData.fromJson(reader, customScalarAdapters)

        // manufacturer is the only own field allowed to stay null, whether absent or null;
        // __typename, title and id each make missingField throw when unread.
        return Product(
            __typename = __typename ?: missingField(reader, "__typename"),
            title = title ?: missingField(reader, "title"),
            manufacturer = manufacturer,
            id = id ?: missingField(reader, "id"),
            ratingData = ratingData
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Product) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("manufacturer")
        ProductReviewsQuery_ResponseAdapter_Manufacturer.obj().nullable()
            .toJson(writer, customScalarAdapters, value.manufacturer)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        // The fragment's fields are written straight into this object after id, with no name of
        // their own, mirroring how fromJson read them from the same object.
        RatingDataImpl_ResponseAdapter_RatingData.toJson(writer, customScalarAdapters, value.ratingData)
    }
}
