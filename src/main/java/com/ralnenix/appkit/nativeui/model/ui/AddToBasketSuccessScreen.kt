package com.ralnenix.appkit.nativeui.model.ui

/**
 * Screen value whose identity is just its ordered component list: two screens are equal only
 * when their component lists match element by element in order.
 */
data class AddToBasketSuccessScreen(
    val components: List<AddToBasketSuccessComponent>,
)
