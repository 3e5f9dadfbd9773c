package com.ralnenix.appkit.nativeui.creator.productdetail;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lens for the header; brandName and webShopUrl may be null, while shortTitle and id may not.
 */
public final class ProductDetailScreenCreator$createProductHeader$ProductLens {
    public final String shortTitle;
    public final String brandName;
    public final String webShopUrl;
    public final String id;

    // the Kotlin code that builds this lens reads its properties through getters
    public final String getShortTitle() { return shortTitle; }
    public final String getBrandName() { return brandName; }
    public final String getWebShopUrl() { return webShopUrl; }
    public final String getId() { return id; }

    public ProductDetailScreenCreator$createProductHeader$ProductLens(String shortTitle, String brandName,
            String webShopUrl, String id) {
        Intrinsics.checkNotNullParameter("shortTitle", shortTitle);
        Intrinsics.checkNotNullParameter("id", id);
        this.shortTitle = shortTitle;
        this.brandName = brandName;
        this.webShopUrl = webShopUrl;
        this.id = id;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProductDetailScreenCreator$createProductHeader$ProductLens)) {
            return false;
        }
        ProductDetailScreenCreator$createProductHeader$ProductLens lens = (ProductDetailScreenCreator$createProductHeader$ProductLens) other;
        if (!Intrinsics.areEqual(shortTitle, lens.shortTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(brandName, lens.brandName)) {
            return false;
        }
        if (!Intrinsics.areEqual(webShopUrl, lens.webShopUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(id, lens.id)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = shortTitle.hashCode() * 31;
        String brandName = this.brandName;
        // Null optional fields hash as 0 and still shift the result by 31, keeping field positions
        // distinct.
        result = (result + (brandName == null ? 0 : brandName.hashCode())) * 31;
        String webShopUrl = this.webShopUrl;
        result = (result + (webShopUrl != null ? webShopUrl.hashCode() : 0)) * 31;
        return id.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "ProductLens(shortTitle=" + shortTitle + ", brandName=" + brandName + ", webShopUrl=" + webShopUrl
                + ", id=" + id + ")";
    }
}
