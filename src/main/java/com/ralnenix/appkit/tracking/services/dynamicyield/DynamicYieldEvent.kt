package com.ralnenix.appkit.tracking.services.dynamicyield

import com.ralnenix.appkit.tracking.services.ServiceEvent

sealed interface DynamicYieldEvent : ServiceEvent {
    /**
     * Empty companion object, so extension functions such as from can be declared on
     * DynamicYieldEvent.
     */
    companion object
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
