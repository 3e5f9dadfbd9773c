package com.ralnenix.appkit.nativeui.api.lascana;

import com.ralnenix.appkit.nativeui.model.domain.Basket;
import com.ralnenix.appkit.nativeui.model.domain.Basket$Item;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt__IterablesKt;

public abstract class LascanaBasketApiKt {

    /**
     * Maps each basket item to a domain item, keeping article id, amount and order; an empty
     * response gives an empty basket.
     */
    public static final Basket _access$toBasket(BasketResponse response) {
        Iterable basketItems = (Iterable) response.basketItems;
        // Presizes to the source size when it is a collection, else to 10.
        ArrayList items = new ArrayList<>(CollectionsKt__IterablesKt.collectionSizeOrDefault(basketItems, 10));
        for (BasketResponse.BasketItem item : (Iterable<BasketResponse.BasketItem>) basketItems) {
            items.add(new Basket$Item(item.articleId, item.amount));
        }
        return new Basket(items);
    }
}
