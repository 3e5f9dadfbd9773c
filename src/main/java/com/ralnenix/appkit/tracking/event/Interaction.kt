package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

@Serializable
sealed class Interaction(
    val category: String,
    val scenario: String?,
    val detail: String,
    val label: String?
) : OGEvent {

    sealed class ProductDetailSelectVariant : OGEvent {
        abstract val listId: String
        abstract val item: ECommerceItem
        /**
         * This adds listId and item to the base description. On a key clash, the entries on the
         * right override those from super.
         */
        override fun describe(): Map<String, Any?> =
            super.describe() + mapOf(
                "listId" to listId,
                "item" to item
            )

        @Serializable
        data class BySize(
            override val item: ECommerceItem
        ) : ProductDetailSelectVariant() {
            // This wraps the raw id and name into an ECommerceItem. itemName may be null here, but
            // the ByRecommendations overload requires it.
            constructor(itemId: String, itemName: String?) : this(
                ECommerceItem(itemName = itemName, itemId = itemId)
            )

            // The listId is fixed for size selection and is not a constructor parameter, so it
            // takes no part in equals or hashCode.
            override val listId: String = "sizes"
        }

        @Serializable
        data class ByRecommendations(
            val recommendationsId: String,
            override val item: ECommerceItem
        ) : ProductDetailSelectVariant() {
            constructor(recommendationsId: String, itemId: String, itemName: String) : this(
                recommendationsId,
                ECommerceItem(itemName = itemName, itemId = itemId)
            )

            /**
             * Every space in recommendationsId becomes an underscore, so "top picks" gives listId
             * "reco_top_picks". Other characters are kept as they are.
             */
            override val listId: String = "reco_" + recommendationsId.replace(" ", "_")
        }
    }

    @Serializable
    data class ProductDetailViewDescription(val sectionTitle: String) : Interaction(
        category = "ProductDetail",
        scenario = null,
        detail = "ViewDescription",
        label = sectionTitle
    )

    @Serializable
    data object ProductDetailUseMediaGallery : Interaction(
        category = "ProductDetail",
        scenario = null,
        detail = "ViewGallery",
        label = null
    )

    class ProductDetailViewRecommendation {
        enum class Scenario {
            MainContent,
            Confirmation
        }
    }
}
