/*
 * Serializable, nullable text fields for a Dynamic Yield banner's headline and discount.
 */
package com.ralnenix.appkit.nativeui.api.dynamicyield

import kotlinx.serialization.Serializable

@Serializable
data class BannerData(
    val headline: String?,
    val text: String?,
    val discountText: String?,
    val discountValue: String?
)
