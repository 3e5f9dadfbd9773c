/*
 * Maps the top-level Data of a ProductReviewsQuery response to and from JSON; its only field is
 * the required product.
 */
package com.ralnenix.appkit.nativeui.lascana.adapter

import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.ralnenix.appkit.nativeui.lascana.ProductReviewsQuery.Data
import com.ralnenix.appkit.nativeui.lascana.ProductReviewsQuery.Product

object ProductReviewsQuery_ResponseAdapter_Data : Adapter<Data> {
    val RESPONSE_NAMES: List<String> = listOf("product")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var product: Product? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the product object first. The Product adapter rewinds its
                // reader to read the RatingData fragment, which relies on that buffering.
                0 -> product = ProductReviewsQuery_ResponseAdapter_Product.obj(true).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // product has no nullable wrapper, and when the name never appears, missingField throws.
        return Data(
            product = product ?: missingField(reader, "product")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("product")
        ProductReviewsQuery_ResponseAdapter_Product.obj(true).toJson(writer, customScalarAdapters, value.product)
    }
}
