package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Confirmation view within product detail; "Confirmation" separates it from the other
 * ProductDetail screens.
 */
@Serializable
data object ProductDetailConfirmation : View.Screen(PageType.ProductDetail, "Confirmation")
