/*
 * Reads and writes the JSON response of MinimalProductQuery. Data reads the product object and
 * passes it to Product, which reads __typename and id, then rewinds and lets the MinimalProduct
 * fragment adapter read the same object. Keys may arrive in any order, because each fromJson polls
 * selectName in a loop, and a missing required key throws through missingField.
 */
package com.ralnenix.appkit.nativeui.lascana.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.ralnenix.appkit.nativeui.lascana.MinimalProductQuery
import com.ralnenix.appkit.nativeui.lascana.fragment.MinimalProduct
import com.ralnenix.appkit.nativeui.lascana.fragment.MinimalProductImpl_ResponseAdapter

object MinimalProductQuery_ResponseAdapter {
    object Data : Adapter<MinimalProductQuery.Data> {
        val RESPONSE_NAMES = listOf("product")
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): MinimalProductQuery.Data {
            var product: MinimalProductQuery.Product? = null
            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the product object, which the rewind in Product.fromJson
                    // relies on to restart it.
                    0 -> product = Product.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return MinimalProductQuery.Data(
                product = product ?: missingField(reader, "product")

            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: MinimalProductQuery.Data
        ) {
            writer.name("product")
            // The product is written as one nested object, with the same buffered wrapper used for
            // reading.
            Product.obj(true).toJson(writer, customScalarAdapters, value.product)
        }
    }

    object Product : Adapter<MinimalProductQuery.Product> {
        val RESPONSE_NAMES = listOf("__typename", "id")
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): MinimalProductQuery.Product {
            var __typename: String? = null
            var id: String? = null
            // Set only in the else branch, the loop's sole exit, which is why the !! further down
            // cannot fail by itself.
            var minimalProduct: MinimalProduct? = null
            loop@while (true) {
                // Index 0 is "__typename" and 1 is "id", and any other result moves control to the
                // fragment branch.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> {
                        // The fragment fields are read from the start of the object again
                        reader.rewind()
                        minimalProduct =
                            MinimalProductImpl_ResponseAdapter.MinimalProduct.fromJson(reader, customScalarAdapters)
                        // The fragment adapter has consumed the object, so the loop stops here
                        // without calling selectName again.
                        break@loop
                    }
                }
            }
            return MinimalProductQuery.Product(
                __typename = __typename ?: missingField(reader, "__typename"),
                id = id ?: missingField(reader, "id"),
                minimalProduct = minimalProduct!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: MinimalProductQuery.Product
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            // The fragment's fields go into the same product object after id, with no separate
            // name or nesting.
            MinimalProductImpl_ResponseAdapter.MinimalProduct.toJson(writer, customScalarAdapters, value.minimalProduct)
        }
    }
}
