/*
 * Contributes one entry to the element catalog, handing ElementCatalogContributorImpl a
 * registration lambda.
 */
package com.ralnenix.blossom.productdetail.productreviewspage.ui

import com.ralnenix.blossom.productdetail.productreviewspage.ui.screens.ProductReviewsScreenSpec
import com.ralnenix.blossom.productdetail.productreviewspage.ui.screens.productReviewsScreenContent
import com.ralnenix.ogkit.ui.catalog.ElementCatalogContributorImpl

/** Registers the product reviews screen as the renderer of [ProductReviewsScreenSpec]. */
class ProductReviewsElementCatalogContributor : ElementCatalogContributorImpl({
    /**
     * The spec type comes from the type argument, and productReviewsScreenContent is passed as a
     * ready value.
     */
    register<ProductReviewsScreenSpec>(productReviewsScreenContent)
})
