/*
 * Reads and writes the JSON response of MasterProductVariantsQuery through nested Apollo adapters.
 * Data reads the product, Product reads the product's scalars and its variants array, and Variant
 * reads its own scalars before handing the same object to the VariantInfo fragment adapter. Each
 * fromJson loops on selectName, so keys can arrive in any order, then builds the model and throws
 * through missingField when a required key is absent. Each toJson writes the fields in a fixed
 * order, and the obj wrappers open and close the enclosing JSON objects.
 */
package com.ralnenix.appkit.nativeui.lascana.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.ralnenix.appkit.nativeui.lascana.MasterProductVariantsQuery
import com.ralnenix.appkit.nativeui.lascana.fragment.VariantInfo
import com.ralnenix.appkit.nativeui.lascana.fragment.VariantInfoImpl_ResponseAdapter

object MasterProductVariantsQuery_ResponseAdapter {
    object Data : Adapter<MasterProductVariantsQuery.Data> {
        val RESPONSE_NAMES = listOf("product")
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): MasterProductVariantsQuery.Data {
            var product: MasterProductVariantsQuery.Product? = null
            loop@while (true) {
                // selectName returns a position in RESPONSE_NAMES, so 0 means "product", and any
                // other result ends the loop.
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The plain obj() wrapper is enough here because Product.fromJson never
                    // rewinds.
                    0 -> product = Product.obj().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return MasterProductVariantsQuery.Data(
                product = product ?: missingField(reader, "product")

            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: MasterProductVariantsQuery.Data
        ) {
            writer.name("product")
            Product.obj().toJson(writer, customScalarAdapters, value.product)
        }
    }

    object Product : Adapter<MasterProductVariantsQuery.Product> {
        val RESPONSE_NAMES = listOf("__typename", "id", "variants")
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): MasterProductVariantsQuery.Product {
            var __typename: String? = null
            var id: String? = null
            var variants: List<MasterProductVariantsQuery.Variant>? = null
            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) buffers each variant object, which the rewind in Variant.fromJson
                    // relies on, and list() applies this to every element of the array.
                    2 -> variants =
                        Variant.obj(true).list().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // missingField throws, so a product lacking any of the three keys fails here instead
            // of producing a partial object.
            return MasterProductVariantsQuery.Product(
                __typename = __typename ?: missingField(reader, "__typename"),
                id = id ?: missingField(reader, "id"),
                variants = variants ?: missingField(reader, "variants")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: MasterProductVariantsQuery.Product
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("variants")
            Variant.obj(true).list().toJson(writer, customScalarAdapters, value.variants)
        }
    }

    object Variant : Adapter<MasterProductVariantsQuery.Variant> {
        val RESPONSE_NAMES = listOf("__typename", "id")
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): MasterProductVariantsQuery.Variant {
            var __typename: String? = null
            var id: String? = null
            // Set only in the else branch, which is also the loop's only exit.
            var variantInfo: VariantInfo? = null
            loop@while (true) {
                // For keys arriving as "id" then "__typename", the calls return 1 then 0, and the
                // next result outside 0 and 1 routes into the fragment branch.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> {
                        // The fragment fields are read from the start of the object again
                        reader.rewind()
                        variantInfo =
                            VariantInfoImpl_ResponseAdapter.VariantInfo.fromJson(reader, customScalarAdapters)
                        // The fragment adapter has already consumed the rest of the object, so the
                        // loop ends without calling selectName again.
                        break@loop
                    }
                }
            }
            // The !! cannot fail on its own, because the loop exits only after variantInfo is
            // assigned.
            return MasterProductVariantsQuery.Variant(
                __typename = __typename ?: missingField(reader, "__typename"),
                id = id ?: missingField(reader, "id"),
                variantInfo = variantInfo!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: MasterProductVariantsQuery.Variant
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            // The fragment writes its fields into the same variant object, right after id, with no
            // name or nesting of its own.
            VariantInfoImpl_ResponseAdapter.VariantInfo.toJson(writer, customScalarAdapters, value.variantInfo)
        }
    }
}
