/*
 * Describes the MinimalProduct operation to Apollo. The document asks for one product and spreads
 * MinimalProduct, whose text also brings CompletePrice and PriceFields, so those three fragment
 * definitions go with every request. adapter() reads the reply into Data, and rootField() gives
 * the normalized cache the field tree it uses to split the reply into records.
 */
package com.ralnenix.appkit.nativeui.lascana

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.obj
import com.ralnenix.appkit.nativeui.lascana.adapter.MinimalProductQuery_ResponseAdapter
import com.ralnenix.appkit.nativeui.lascana.fragment.MinimalProduct
import com.ralnenix.appkit.nativeui.lascana.selections.MinimalProductQuerySelections
import com.ralnenix.appkit.nativeui.lascana.type.Query as QueryType

/**
 * Loads one product by id with the fields of the MinimalProduct fragment. The document is written
 * from MinimalProductQuerySelections; the `$productId` variable carries [id].
 */
data class MinimalProductQuery(val id: String) : Query<MinimalProductQuery.Data> {
    /**
     * The operation id is the operation name itself, not a hash of the document.
     */
    override fun id(): String = OPERATION_ID
    override fun document(): String = OPERATION_DOCUMENT
    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("productId")
        writer.value(id)
    }

    override fun adapter(): Adapter<Data> = MinimalProductQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = QueryType.type.notNull())
        .selections(MinimalProductQuerySelections.__root)
        .build()

    data class Data(val product: Product) : Query.Data

    /**
     * Product has only its typename and id as its own fields; sku, title, price and images are
     * read through minimalProduct.
     */
    data class Product(val __typename: String, val id: String, val minimalProduct: MinimalProduct)

    companion object {
        const val OPERATION_NAME: String = "MinimalProduct"
        const val OPERATION_ID: String = OPERATION_NAME
        /**
         * A getter rebuilds the text on each read by appending the fragment constants to the
         * query.
         */
        val OPERATION_DOCUMENT: String
            get() = "query MinimalProduct(\$productId: ID!) { product(productId: \$productId) { __typename ...MinimalProduct id } } " +
                LascanaFragmentDocuments.MINIMAL_PRODUCT
    }
}
