/*
 * Pairs a value of any type with a product detail screen request context.
 */
package com.ralnenix.appkit.nativeui.api

import com.ralnenix.appkit.nativeui.ProductDetailScreenRequestContext

data class Contextual<T>(
    val context: ProductDetailScreenRequestContext,
    val value: T,
)
