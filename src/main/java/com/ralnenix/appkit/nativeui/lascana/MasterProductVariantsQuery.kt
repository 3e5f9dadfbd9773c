/*
 * Describes the MasterProductVariants operation to Apollo. The client sends document() with the
 * variables that serializeVariables writes, reads the reply through adapter() into Data, and the
 * normalized cache walks rootField() to store the reply as records. Each fragment that the
 * document spreads is defined once in its text.
 */
package com.ralnenix.appkit.nativeui.lascana

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.obj
import com.ralnenix.appkit.nativeui.lascana.adapter.MasterProductVariantsQuery_ResponseAdapter
import com.ralnenix.appkit.nativeui.lascana.fragment.VariantInfo
import com.ralnenix.appkit.nativeui.lascana.selections.MasterProductVariantsQuerySelections
import com.ralnenix.appkit.nativeui.lascana.type.Query as QueryType

/**
 * Loads the variants of a master (parent) product, each with the VariantInfo fragment. The document
 * is written from MasterProductVariantsQuerySelections; the `$productId` variable carries [id].
 */
data class MasterProductVariantsQuery(val id: String) : Query<MasterProductVariantsQuery.Data> {
    override fun id(): String = OPERATION_ID
    override fun document(): String = OPERATION_DOCUMENT
    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // The name must match the `$productId` variable declared in the document; the other
        // parameters are not used.
        writer.name("productId")
        writer.value(id)
    }

    override fun adapter(): Adapter<Data> = MasterProductVariantsQuery_ResponseAdapter.Data.obj()

    /**
     * The root is a non-null field named data of the Query type, so the selection tree starts at
     * the response object itself.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = QueryType.type.notNull())
        .selections(MasterProductVariantsQuerySelections.__root)
        .build()

    data class Data(val product: Product) : Query.Data

    data class Product(val __typename: String, val id: String, val variants: List<Variant>)

    /**
     * Each variant keeps its id next to the VariantInfo fragment, because the document selects id
     * both directly and inside the fragment.
     */
    data class Variant(val __typename: String, val id: String, val variantInfo: VariantInfo)

    companion object {
        const val OPERATION_NAME: String = "MasterProductVariants"
        const val OPERATION_ID: String = OPERATION_NAME
        val OPERATION_DOCUMENT: String
            get() = "query MasterProductVariants(\$productId: ID!) { product(productId: \$productId) { __typename id variants { __typename ...VariantInfo id } } } " +
                LascanaFragmentDocuments.VARIANT_INFO
    }
}
