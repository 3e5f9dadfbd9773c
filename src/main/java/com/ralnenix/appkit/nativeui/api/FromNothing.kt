package com.ralnenix.appkit.nativeui.api

import com.ralnenix.appkit.nativeui.ProductDetailScreenRequestContext

/**
 * Request context of a product detail screen whose product was not picked through a colour or
 * variant selection (the screen was opened, or updated without a context).
 */
object FromNothing : ProductDetailScreenRequestContext
