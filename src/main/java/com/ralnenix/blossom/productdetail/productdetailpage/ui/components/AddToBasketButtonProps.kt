/*
 * Holds the label and click callback for an add-to-basket button.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

data class AddToBasketButtonProps(
    val text: String,
    val onClick: () -> Unit,
)
