/*
 * Wraps a state and event callback in a ProductReviewsScreenSpec and passes it to the scope's
 * retrieve.
 */
package com.ralnenix.blossom.productdetail.productreviewspage.ui.screens

import androidx.compose.runtime.Composable
import com.ralnenix.blossom.productdetail.productreviewspage.ui.ProductReviewsContract
import com.ralnenix.ogkit.ui.catalog.CatalogScope

/**
 * Each call builds a fresh spec instance.
 */
@Composable
internal fun CatalogScope.ProductReviewsScreen(
    state: ProductReviewsContract.State,
    onEvent: (ProductReviewsContract.Event) -> Unit
) = retrieve(ProductReviewsScreenSpec(state, onEvent))
