/*
 * Response body holding the navigation entry list, which is null when the field is absent.
 */
package com.ralnenix.blossom.assortment.api

import kotlinx.serialization.Serializable

@Serializable
internal data class AssortmentNavigationData(
    val navigationEntries: List<ApiAssortmentEntry>? = null
)
