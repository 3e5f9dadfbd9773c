/*
 * Describes the ProductReviews operation to Apollo. It asks for a product's title, its
 * manufacturer's title and the RatingData fragment, which spreads no other fragment, so
 * RATING_DATA alone completes the document. serializeVariables supplies the product id, adapter()
 * reads the reply into Data, and rootField() gives the normalized cache its field tree.
 */
package com.ralnenix.appkit.nativeui.lascana

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.obj
import com.ralnenix.appkit.nativeui.lascana.adapter.ProductReviewsQuery_ResponseAdapter_Data
import com.ralnenix.appkit.nativeui.lascana.fragment.RatingData
import com.ralnenix.appkit.nativeui.lascana.selections.ProductReviewsQuerySelections
import com.ralnenix.appkit.nativeui.lascana.type.Query as QueryType

/**
 * Loads a product's title, manufacturer and the RatingData fragment (rating, reviews). The document
 * is written from ProductReviewsQuerySelections; the `$productId` variable carries [id].
 */
data class ProductReviewsQuery(val id: String) : Query<ProductReviewsQuery.Data> {
    override fun id(): String = OPERATION_ID
    override fun document(): String = OPERATION_DOCUMENT
    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("productId")
        writer.value(id)
    }

    /**
     * Unlike the other product queries, the Data adapter here is a top-level
     * ProductReviewsQuery_ResponseAdapter_Data object, not one nested in a ResponseAdapter object.
     */
    override fun adapter(): Adapter<Data> = ProductReviewsQuery_ResponseAdapter_Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = QueryType.type.notNull())
        .selections(ProductReviewsQuerySelections.__root)
        .build()

    data class Data(val product: Product) : Query.Data

    /**
     * Product's own fields are only title, manufacturer and id; the rating, its count and the
     * review list are read through ratingData.
     */
    data class Product(
        val __typename: String,
        val title: String,
        val manufacturer: Manufacturer?,
        val id: String,
        val ratingData: RatingData,
    )

    /**
     * Only the manufacturer's title is selected here, unlike the title and short description that
     * the detail query asks for.
     */
    data class Manufacturer(val __typename: String, val title: String)

    companion object {
        const val OPERATION_NAME: String = "ProductReviews"
        const val OPERATION_ID: String = OPERATION_NAME
        val OPERATION_DOCUMENT: String
            get() = "query ProductReviews(\$productId: ID!) { product(productId: \$productId) { __typename title manufacturer { __typename title } ...RatingData id } } " +
                LascanaFragmentDocuments.RATING_DATA
    }
}
