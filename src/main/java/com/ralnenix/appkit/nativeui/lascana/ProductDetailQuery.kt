/*
 * Describes the ProductDetail operation to Apollo. One request fetches the product's own fields,
 * its variants with VariantInfo, its attributes, series and look articles as MinimalProduct, and
 * its ratings and availability. serializeVariables fills the two variables declared in the
 * document, adapter() reads the reply into the nested data classes below, and rootField() lets the
 * normalized cache split the reply into records. Fields selected only through a fragment are
 * reached through the fragment properties of Product, not directly.
 */
package com.ralnenix.appkit.nativeui.lascana

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.obj
import com.ralnenix.appkit.nativeui.lascana.adapter.ProductDetailQuery_ResponseAdapter
import com.ralnenix.appkit.nativeui.lascana.fragment.AvailabilityFields
import com.ralnenix.appkit.nativeui.lascana.fragment.CompletePrice
import com.ralnenix.appkit.nativeui.lascana.fragment.MinimalProduct
import com.ralnenix.appkit.nativeui.lascana.fragment.RatingData
import com.ralnenix.appkit.nativeui.lascana.fragment.VariantInfo
import com.ralnenix.appkit.nativeui.lascana.selections.ProductDetailQuerySelections
import com.ralnenix.appkit.nativeui.lascana.type.Query as QueryType

/**
 * Loads everything the product detail screen shows for one product. The document is written from
 * ProductDetailQuerySelections: `$productId` carries [id], and shopTheLook is skipped through
 * `$excludeShopTheLook` unless [includeShopTheLook] is set.
 */
data class ProductDetailQuery(val id: String, val includeShopTheLook: Boolean) : Query<ProductDetailQuery.Data> {
    /**
     * As in the other product queries, the operation id is simply the operation name.
     */
    override fun id(): String = OPERATION_ID
    override fun document(): String = OPERATION_DOCUMENT
    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("productId")
        writer.value(id)
        // The flag is inverted because the document uses @skip. With includeShopTheLook = true the
        // value written is false, and @skip(if: false) keeps shopTheLook in the reply. With false
        // it writes true and the field is left out, which is why Product.shopTheLook is nullable.
        writer.name("excludeShopTheLook")
        writer.value(!includeShopTheLook)
    }

    override fun adapter(): Adapter<Data> = ProductDetailQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = QueryType.type.notNull())
        .selections(ProductDetailQuerySelections.__root)
        .build()

    data class Data(val product: Product) : Query.Data

    /**
     * The nullable properties (sku, manufacturer, distributingCompany, positionedPicture,
     * shopTheLook, moreFromSeries) are the ones that may be absent. availabilityFields,
     * completePrice and ratingData hold the fields selected through fragment spreads on product.
     */
    data class Product(
        val __typename: String,
        val id: String,
        val sku: String?,
        val title: String,
        val parentId: String,
        val flags: List<Flag>,
        val manufacturer: Manufacturer?,
        val distributingCompany: DistributingCompany?,
        val seo: Seo,
        val variantLabels: List<String>,
        val variantValues: List<String>,
        val variants: List<Variant>,
        val shortDescription: String,
        val paybackPoints: Double,
        val imageGallery: ImageGallery,
        val positionedPicture: String?,
        val detailPageAttributes: List<DetailPageAttribute>,
        val nonDetailPageAttributes: List<NonDetailPageAttribute>,
        val shopTheLook: ShopTheLook?,
        val moreFromSeries: MoreFromSeries?,
        val flyouts: Flyouts,
        val breadcrumb: List<String>,
        val availabilityFields: AvailabilityFields,
        val completePrice: CompletePrice,
        val ratingData: RatingData,
    )

    data class Flag(val __typename: String, val type: String, val priority: String)

    data class Manufacturer(val __typename: String, val title: String, val shortdesc: String)

    data class DistributingCompany(val __typename: String, val companies: List<Company>)

    data class Company(
        val __typename: String,
        val companyName: String,
        val city: String,
        val street: String,
        val postalCode: String,
        val countryCode: String,
        val url: String,
        val email: String,
        val phone: String,
    )

    data class Seo(val __typename: String, val url: String?)

    data class Variant(val __typename: String, val id: String, val variantInfo: VariantInfo)

    data class ImageGallery(val __typename: String, val thumb: String, val images: List<Image>)

    data class Image(val __typename: String, val image: String, val icon: String)

    /**
     * detailPageAttributes and nonDetailPageAttributes both come from the attributes field, with
     * opposite isForDetailPage arguments. The aliases are needed because one selection set cannot
     * hold the same field twice with different arguments. Attribute and Attribute1 have the same
     * shape but stay separate types, one per path.
     */
    data class DetailPageAttribute(val __typename: String, val attribute: Attribute, val value: String)

    data class Attribute(val __typename: String, val title: String, val groupName: String)

    data class NonDetailPageAttribute(val __typename: String, val attribute: Attribute1, val value: String)

    data class Attribute1(val __typename: String, val title: String, val groupName: String)

    data class ShopTheLook(val __typename: String, val mainImagePath: String, val articles: List<Article>)

    data class Article(val __typename: String, val id: String, val minimalProduct: MinimalProduct)

    data class MoreFromSeries(val __typename: String, val articles: List<Article1>)

    /**
     * moreFromSeries wraps each article in one more object, so Article1 holds the wrapper and
     * Article2 holds the product with its MinimalProduct fields. shopTheLook articles carry id and
     * MinimalProduct directly in Article.
     */
    data class Article1(val __typename: String, val article: Article2)

    data class Article2(val __typename: String, val id: String, val minimalProduct: MinimalProduct)

    /**
     * Only sizeGuide is declared here; the reminder and reviews entries under flyouts are
     * requested by AvailabilityFields and RatingData and are read into those fragments.
     */
    data class Flyouts(val __typename: String, val sizeGuide: String?)

    companion object {
        const val OPERATION_NAME: String = "ProductDetail"
        const val OPERATION_ID: String = OPERATION_NAME
        // VARIANT_INFO_ONLY and AVAILABILITY_FIELDS are used instead of VARIANT_INFO because
        // MINIMAL_PRODUCT already includes COMPLETE_PRICE and PRICE_FIELDS. Adding VARIANT_INFO as
        // well would define CompletePrice twice, and a GraphQL document may not repeat a fragment
        // name.
        val OPERATION_DOCUMENT: String
            get() = "query ProductDetail(\$productId: ID!, \$excludeShopTheLook: Boolean!) { product(productId: \$productId) { " +
                "__typename id sku title parentId flags { __typename type priority } " +
                "manufacturer { __typename title shortdesc } " +
                "distributingCompany { __typename companies { __typename companyName city street postalCode countryCode url email phone } } " +
                "seo { __typename url } ...AvailabilityFields variantLabels variantValues variants { __typename ...VariantInfo id } " +
                "shortDescription ...CompletePrice paybackPoints imageGallery { __typename thumb images { __typename image icon } } " +
                "positionedPicture ...RatingData " +
                "detailPageAttributes: attributes(isForDetailPage: true) { __typename attribute { __typename title groupName } value } " +
                "nonDetailPageAttributes: attributes(isForDetailPage: false) { __typename attribute { __typename title groupName } value } " +
                "shopTheLook @skip(if: \$excludeShopTheLook) { __typename mainImagePath articles { __typename ...MinimalProduct id } } " +
                "moreFromSeries { __typename articles { __typename article { __typename ...MinimalProduct id } } } " +
                "flyouts { __typename sizeGuide } breadcrumb } } " +
                "${LascanaFragmentDocuments.VARIANT_INFO_ONLY} ${LascanaFragmentDocuments.AVAILABILITY_FIELDS} " +
                "${LascanaFragmentDocuments.MINIMAL_PRODUCT} ${LascanaFragmentDocuments.RATING_DATA}"
    }
}
