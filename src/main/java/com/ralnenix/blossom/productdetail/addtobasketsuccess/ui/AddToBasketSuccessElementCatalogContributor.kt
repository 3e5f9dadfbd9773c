/*
 * Adds the add-to-basket success screen to the element catalog through a single registration.
 */
package com.ralnenix.blossom.productdetail.addtobasketsuccess.ui

import com.ralnenix.blossom.productdetail.addtobasketsuccess.ui.screens.AddToBasketSuccessScreenSpec
import com.ralnenix.blossom.productdetail.addtobasketsuccess.ui.screens.ComposableSingletonsAddToBasketSuccessScreenKt
import com.ralnenix.ogkit.ui.catalog.ElementCatalogContributorImpl

/** Registers the add-to-basket success sheet as the renderer of [AddToBasketSuccessScreenSpec]. */
class AddToBasketSuccessElementCatalogContributor : ElementCatalogContributorImpl({
    /**
     * The type parameter is the key. A spec of this type is then drawn with the shared composable
     * content.
     */
    register<AddToBasketSuccessScreenSpec>(ComposableSingletonsAddToBasketSuccessScreenKt.addToBasketSuccessScreenContent)
})
