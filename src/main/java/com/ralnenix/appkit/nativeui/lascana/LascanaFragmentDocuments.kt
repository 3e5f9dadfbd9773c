package com.ralnenix.appkit.nativeui.lascana

/**
 * GraphQL texts of the fragments the LASCANA queries spread, written from the compiled selections
 * in lascana/fragment/selections. Each constant holds a fragment together with the fragments it
 * spreads, so a query appends exactly the constants it needs.
 */
internal object LascanaFragmentDocuments {
    private const val PRICE_FIELDS = "fragment PriceFields on Price { __typename price currency { __typename name } }"

    const val COMPLETE_PRICE_ONLY = "fragment CompletePrice on Product { __typename price { __typename ...PriceFields } listPrice { __typename ...PriceFields } id }"

    const val COMPLETE_PRICE = "$COMPLETE_PRICE_ONLY $PRICE_FIELDS"

    const val MINIMAL_PRODUCT_ONLY = "fragment MinimalProduct on Product { __typename id sku title parentId manufacturer { __typename title } ...CompletePrice imageGallery { __typename images { __typename image } } }"

    const val MINIMAL_PRODUCT = "$MINIMAL_PRODUCT_ONLY $COMPLETE_PRICE"

    const val AVAILABILITY_FIELDS = "fragment AvailabilityFields on Product { __typename deliveryInformation stock { __typename stock stockStatus } flyouts { __typename reminder } id }"

    const val VARIANT_INFO_ONLY = "fragment VariantInfo on Product { __typename id sku variantValues ...AvailabilityFields imageGallery { __typename thumb } positionedPicture ...CompletePrice }"

    const val VARIANT_INFO = "$VARIANT_INFO_ONLY $AVAILABILITY_FIELDS $COMPLETE_PRICE"

    const val RATING_DATA = "fragment RatingData on Product { __typename rating { __typename rating count } reviews { __typename title text rating createAt reviewer { __typename firstName } } flyouts { __typename reviews } id }"
}
