/*
 * Carries the available review sort orders as enum entries, together with the screen id they
 * belong to.
 */
package com.ralnenix.appkit.nativeui.model.ui

import kotlin.enums.EnumEntries
import kotlinx.serialization.Serializable

data class ReviewsSortingOptions(
    val options: EnumEntries<SortingOption>,
    val screenId: String,
) : ProductReviewsComponent {
    /**
     * Every instance returns the same stateless Config singleton, so there are no settings to
     * supply.
     */
    override val config = Config

    @Serializable
    data object Config : ProductReviewsComponentConfig
    enum class SortingOption {
        RECENT,
        OLDEST,
        HIGHEST,
        LOWEST,
    }
}
