/*
 * Component of the reviews screen, carrying its reviews config.
 */
package com.ralnenix.appkit.nativeui.model.ui

interface ProductReviewsComponent {
    val config: ProductReviewsComponentConfig
}
