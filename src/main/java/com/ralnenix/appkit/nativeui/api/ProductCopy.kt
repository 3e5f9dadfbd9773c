/*
 * Builds a new Product from a given one, copying each named field's value and setting isParent to
 * true.
 */
package com.ralnenix.appkit.nativeui.api

import com.ralnenix.appkit.nativeui.model.domain.Product

/**
 * As a function object, it can be passed wherever a (Product) -> Product is expected.
 * OriginalProductFlow applies it to every successful result.
 */
object ProductCopy : (Product) -> Product {
    override fun invoke(product: Product): Product = with(product) {
        // isParent is the only argument not taken from the input, so the result is marked as a
        // parent even when the input was not.
        Product(
            id = id,
            title = title,
            shortTitle = shortTitle,
            webShopUrl = webShopUrl,
            parentId = parentId,
            images = images,
            flags = flags,
            brand = brand,
            price = price,
            fusedDimensions = fusedDimensions,
            individualDimensions = individualDimensions,
            sizeMatrix = sizeMatrix,
            availability = availability,
            information = information,
            reviews = reviews,
            shopTheLook = shopTheLook,
            moreFromTheSeries = moreFromTheSeries,
            sizeAdvisorUrl = sizeAdvisorUrl,
            paybackPoints = paybackPoints,
            sku = sku,
            voucherSpec = voucherSpec,
            breadcrumbs = breadcrumbs,
            isParent = true
        )
    }
}
