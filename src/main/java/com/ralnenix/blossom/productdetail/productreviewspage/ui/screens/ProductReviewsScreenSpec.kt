/*
 * Bundles the reviews state and event callback into a ComposableSpec.
 */
package com.ralnenix.blossom.productdetail.productreviewspage.ui.screens

import com.ralnenix.blossom.productdetail.productreviewspage.ui.ProductReviewsContract
import com.ralnenix.ogkit.ui.catalog.ComposableSpec

/**
 * Keys compare by identity because equals is not overridden.
 */
internal class ProductReviewsScreenSpec(
    val state: ProductReviewsContract.State,
    val onEvent: (ProductReviewsContract.Event) -> Unit
) : ComposableSpec
