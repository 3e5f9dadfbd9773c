package com.ralnenix.appkit.nativeui.model.domain

/**
 * Product price in minor units (cents); original is the list price before a reduction, if any.
 */
data class Price(
    val currency: String,
    val current: Int,
    val original: Int?,
)
