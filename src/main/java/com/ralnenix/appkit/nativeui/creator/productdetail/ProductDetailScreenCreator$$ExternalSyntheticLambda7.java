/*
 * Serves three steps of the product detail screen from one function object, chosen by kind; each
 * step reads the creator's wishlist repository or its native tracking. Kind 0 turns a gallery lens
 * into the gallery's state flow, and kind 1 turns a Product into the banner lens. Every other kind
 * turns a header lens into the header's state flow. Both flow-building kinds start from
 * isProductOnWishlist for the lens id and pass the lens on with that flow.
 */
package com.ralnenix.appkit.nativeui.creator.productdetail;

import app.secrets.SecretsKt;

import com.ralnenix.appkit.base.OperationKt$awaitResult$$inlined$map$1;
import com.ralnenix.appkit.l10n.OGL10nKt$asFlow$$inlined$map$1;
import com.ralnenix.appkit.nativeui.creator.Placeholders;
import com.ralnenix.appkit.nativeui.model.domain.Product;
import com.ralnenix.appkit.nativeui.model.ui.LoadingComponent$State$Loading;
import com.ralnenix.appkit.tracking.event.ECommerceItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ProductDetailScreenCreator$$ExternalSyntheticLambda7 implements Function1 {
    public final int kind;
    public final ProductDetailScreenCreator creator;

    public ProductDetailScreenCreator$$ExternalSyntheticLambda7(ProductDetailScreenCreator creator, int kind) {
        this.kind = kind;
        this.creator = creator;
    }

    // kind 0: gallery flow, kind 1: dynamic yield lens, otherwise: header flow
    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                {
                    ProductDetailScreenCreator$createProductGallery$ProductLens lens = (ProductDetailScreenCreator$createProductGallery$ProductLens) obj;
                    Intrinsics.checkNotNullParameter("lens", lens);
                    Object galleryFlow;
                    // A lens with forceLoadingState set never queries the wishlist; its flow is
                    // built only from the Loading state for Placeholders.productGallery.
                    if (lens.forceLoadingState) {
                        LoadingComponent$State$Loading loading = new LoadingComponent$State$Loading(Placeholders.productGallery);
                        galleryFlow = new OperationKt$awaitResult$$inlined$map$1(16, loading);
                    } else {
                        OGL10nKt$asFlow$$inlined$map$1 productOnWishlist = SecretsKt.isProductOnWishlist(creator.wishlistRepository,
                                lens.id);
                        galleryFlow = new OGL10nKt$asFlow$$inlined$map$1(productOnWishlist, 15, lens);
                    }
                    return galleryFlow;
                }
            case 1:
                {
                    Product product = (Product) obj;
                    Intrinsics.checkNotNullParameter("it", product);
                    // The e-commerce item is computed here from the product, so the banner lens
                    // changes whenever either the sku or that item changes.
                    ECommerceItem item = creator.nativeTrackingProvider.getNativeTracking().toECommerceItem(product);
                    return new ProductDetailScreenCreator$createDynamicYieldBanner$ProductLens(product.sku, item);
                }
            default:
                {
                    ProductDetailScreenCreator$createProductHeader$ProductLens lens = (ProductDetailScreenCreator$createProductHeader$ProductLens) obj;
                    Intrinsics.checkNotNullParameter("lens", lens);
                    // Unlike the gallery, the header has no forced loading case: every header lens
                    // follows the wishlist flow for its id.
                    OGL10nKt$asFlow$$inlined$map$1 productOnWishlist = SecretsKt.isProductOnWishlist(creator.wishlistRepository,
                            lens.id);
                    return new OGL10nKt$asFlow$$inlined$map$1(productOnWishlist, 16, lens);
                }
        }
    }
}
