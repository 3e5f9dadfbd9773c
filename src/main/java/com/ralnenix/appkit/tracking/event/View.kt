package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

@Serializable
public abstract class View : TrackingEvent() {

    @Serializable
    public abstract class Screen(public val pageType: PageType, public val pageTitle: String? = null) : View() {
        /**
         * Keys come from the property names, so renaming a property changes the key. On a
         * duplicate key the later map's entry wins over the one from super.
         */
        override fun describe(): Map<String, Any?> = super.describe() + mapOf(::pageType.name to pageType, ::pageTitle.name to pageTitle)

    }
}
