/*
 * Registers one renderer for the product detail screen spec in the catalog.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui

import com.ralnenix.blossom.productdetail.productdetailpage.ui.screens.ProductDetailScreenSingletons
import com.ralnenix.blossom.productdetail.productdetailpage.ui.screens.ProductDetailScreenSpec
import com.ralnenix.ogkit.ui.catalog.ElementCatalogContributorImpl

/** Registers the product detail screen as the renderer of [ProductDetailScreenSpec]. */
class ProductDetailElementCatalogContributor : ElementCatalogContributorImpl({
    /**
     * Renders ProductDetailScreenSpec with a shared, singleton lambda.
     */
    register<ProductDetailScreenSpec>(ProductDetailScreenSingletons.lambda)
})
