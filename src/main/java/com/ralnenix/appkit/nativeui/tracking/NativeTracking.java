package com.ralnenix.appkit.nativeui.tracking;

import com.ralnenix.appkit.nativeui.model.domain.Product;
import com.ralnenix.appkit.tracking.event.ECommerceItem;
import com.ralnenix.appkit.tracking.event.Interaction$ProductDetailSelectPromotion;
import com.ralnenix.appkit.tracking.event.View$ProductDetailPromotion;

/**
 * Product tracking for native screens; the implementation used depends on the configured tenant.
 */
public interface NativeTracking {
    public void addItemToCart(String str);

    public void addItemToWishlist(String str);

    public ECommerceItem toECommerceItem(Product product);

    /**
     * Builds the promotion-click event for an item from three string arguments; it only returns
     * the event and does not send it.
     */
    public Interaction$ProductDetailSelectPromotion getSelectPromotionEvent(ECommerceItem eCommerceItem, String str, String str2, String str3);

    /**
     * Builds the promotion-view event for an item, like getSelectPromotionEvent; it only returns
     * the event and does not send it.
     */
    public View$ProductDetailPromotion getViewPromotionEvent(ECommerceItem eCommerceItem, String str, String str2, String str3);

    public void viewItem(Product product);
}
