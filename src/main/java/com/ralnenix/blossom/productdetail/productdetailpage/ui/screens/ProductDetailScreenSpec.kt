/*
 * Carries the state, event callback and effect stream that ProductDetailScreen passes to retrieve;
 * the SharedFlow is held only as a Flow.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.screens

import com.ralnenix.blossom.productdetail.productdetailpage.ui.ProductDetailContract
import com.ralnenix.ogkit.ui.catalog.ComposableSpec

import kotlinx.coroutines.flow.Flow

internal class ProductDetailScreenSpec(
    val state: ProductDetailContract.State,
    val onEvent: (ProductDetailContract.Event) -> Unit,
    val effects: Flow<ProductDetailContract.Effect>,
) : ComposableSpec
