package com.ralnenix.appkit.tracking.services.dynamicyield

import com.ralnenix.appkit.tracking.event.View
import com.ralnenix.appkit.tracking.services.ServiceEvent

sealed interface DynamicYieldEvent : ServiceEvent {
    companion object {
        /**
         * A product page view for a viewed product. The SKU sent as page data is the custom
         * parameter named [itemIdAlternativeParameter] when given and present, the item id
         * otherwise.
         */
        internal fun from(
            event: View.ProductDetailViewItem,
            itemIdAlternativeParameter: String?,
        ): PageView {
            val item = event.eCommerceItem
            val sku = itemIdAlternativeParameter
                ?.let { item.customParameters[it]?.value?.toString() }
                ?: item.itemId
            return PageView(
                type = PageView.Type.PRODUCT,
                data = listOf(sku),
                location = "app://productDetail/${item.itemId}",
            )
        }
    }
    data class PageView(
        val type: Type,
        val data: List<Any>?,
        val location: String
    ) : DynamicYieldEvent {
        /**
         * Page categories a page view can be reported under.
         */
        enum class Type {
            HOMEPAGE,
            CATEGORY,
            PRODUCT,
            CART,
            OTHER
        }
    }
}
