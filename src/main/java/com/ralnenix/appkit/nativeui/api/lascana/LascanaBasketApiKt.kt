/*
 * Maps a basket response's items to domain basket items, keeping their order.
 */
package com.ralnenix.appkit.nativeui.api.lascana

import com.ralnenix.appkit.nativeui.model.domain.Basket

internal fun BasketResponse.toBasket(): Basket =
    Basket(basketItems.mapTo(ArrayList()) { item -> Basket.Item(item.articleId, item.amount) })
